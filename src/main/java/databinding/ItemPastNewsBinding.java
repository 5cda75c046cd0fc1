/*
 * Abstract binding for a list item with a LinearLayout container and time and title TextViews,
 * held as public final fields. A static factory inflates item_past_news through DataBindingUtil
 * and returns the binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class ItemPastNewsBinding extends ViewDataBinding {
  public ItemPastNewsBinding(View _root,
      android.widget.LinearLayout contentLayout, android.widget.TextView timeText,
      android.widget.TextView titleText) {
    super(0, _root, null);
    this.contentLayout = contentLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public static final int DEFAULT_VALUE = 0;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.TextView timeText;

  public final android.widget.TextView titleText;

    /** Inflates item_past_news into parent (added to it when attachToParent) and gives back its binding. */
    public static ItemPastNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The return type is inferred, so this throws ClassCastException if item_past_news's
        // binding is not an ItemPastNewsBinding; when attachToParent is false the caller must add
        // the root to parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_past_news, parent, attachToParent);
    }
}
