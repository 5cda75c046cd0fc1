/*
 * Abstract binding for a dialog with title, message and detail TextViews and an OK Button, held as
 * public final fields. A static factory inflates the dialog_confirm layout through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class ButtonDialogBaseBinding extends ViewDataBinding {
  public ButtonDialogBaseBinding(View _root,
      android.widget.TextView titleText, android.widget.Button okButton, android.widget.TextView messageText,
      android.widget.TextView detailText) {
    super(0, _root, null);
    this.titleText = titleText;
    this.okButton = okButton;
    this.messageText = messageText;
    this.detailText = detailText;
  }

  public static final int DEFAULT_VALUE = 0;

  public final android.widget.TextView titleText;

  public final android.widget.Button okButton;

  public final android.widget.TextView messageText;

  public final android.widget.TextView detailText;

    /** Inflates dialog_confirm on its own, for a dialog's content, and gives back its binding. */
    public static ButtonDialogBaseBinding inflate(LayoutInflater inflater) {
        // The return type is inferred, so this throws ClassCastException if dialog_confirm's
        // binding is not a ButtonDialogBaseBinding; with a null parent the root is left unattached
        // for the caller to place.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, null, false);
    }
}
