package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout exposing a single Button, with no variables.
 */
public abstract class ButtonBaseBinding extends ViewDataBinding {

  public static final int NONE = 0;
  // views
  public final Button button;

  public ButtonBaseBinding(View view, Button button) {
    super(0, view, null);
    this.button = button;
  }
}
