package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimeTitleBaseBinding extends ViewDataBinding {
  /**
   * contentLayout comes first, then timeText and titleText. Both of those are TextViews, so
   * swapping them compiles silently.
   */
  public TimeTitleBaseBinding(View _root,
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
}
