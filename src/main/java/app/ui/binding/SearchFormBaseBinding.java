/*
 * Base binding for a search form that stores eleven views as public final fields: back, clear,
 * cancel, OK and retry buttons, two ClearableEditText inputs, title, message and hint texts, and a
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.ui.customView.ClearableEditText;

public abstract class SearchFormBaseBinding extends ViewDataBinding {

  // views
  public final ImageButton backButton;
  public final Button cancelButton;
  public final ImageButton clearButton;
  public final ClearableEditText firstInput;
  public final TextView hintText;
  public final TextView messageText;
  public final Button okButton;
  public final ConstraintLayout rootLayout;
  public final Button retryButton;
  public final ClearableEditText secondInput;
  public final TextView titleText;

  /**
   * Parameters are grouped by kind (buttons, inputs, texts, then the root) rather than in field
   * order, so subclasses must pass views positionally in this order. Several parameters share a
   * type, such as the three Buttons and the two inputs, so passing them in swapped order still
   * compiles.
   */
  public SearchFormBaseBinding(View view,
      ImageButton backButton, Button cancelButton, Button okButton, Button retryButton,
      ImageButton clearButton, ClearableEditText firstInput, ClearableEditText secondInput,
      TextView titleText, TextView messageText, TextView hintText,
      ConstraintLayout rootLayout) {
    super(0, view, null);
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.firstInput = firstInput;
    this.hintText = hintText;
    this.messageText = messageText;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.retryButton = retryButton;
    this.secondInput = secondInput;
    this.titleText = titleText;
  }
}
