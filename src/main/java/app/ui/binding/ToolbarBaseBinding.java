/*
 * Base binding that stores a button, a progress bar, a title text and a toolbar as public final
 * fields, taken in constructor order. It declares no variables and leaves executeBindings to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

  // views
  public final Button button;
  public final ProgressBar progressBar;
  public final TextView titleText;
  public final Toolbar toolbar;

  public ToolbarBaseBinding(View view, Button button, ProgressBar progressBar, TextView titleText,
      Toolbar toolbar) {
    super(0, view, null);
    this.button = button;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
