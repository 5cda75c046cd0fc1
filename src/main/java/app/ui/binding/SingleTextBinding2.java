/*
 * Holds one text view as a final field and offers a static inflate for the dialog_device_time
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class
SingleTextBinding2
  extends e_2 {

  public static final int DEFAULT_VALUE;
  @androidx.annotation.NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public
  SingleTextBinding2(         View root, @androidx.annotation.NonNull TextView textView
 ) {
    super(  0, root, null);
    this.textView = textView;
  }

    /** Inflates dialog_device_time on its own, for a dialog's content, and gives back its binding. */
    public static SingleTextBinding2 inflate(LayoutInflater inflater) {
        // The null parent with attachToParent false leaves the view outside any hierarchy, and the
        // generic return is typed as this class.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_device_time, null, false);
    }
}
