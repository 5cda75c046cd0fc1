/*
 * Holds the views of the dialog_register_error layout for data binding: inflate has
 * DataBindingUtil inflate the layout and return its binding. Callers use the binding's OK button
 * and detail text view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class DialogRegisterErrorBinding extends ViewDataBinding {
  public DialogRegisterErrorBinding(View _root,
      android.widget.Button okButton, android.widget.TextView detailText) {
    super(0, _root, null);
    this.okButton = okButton;
    this.detailText = detailText;
  }

  public static final int DEFAULT_VALUE = 0;

  public final android.widget.Button okButton;

  /**
   * Declared below the constructor but final, so it is assigned exactly once there: the detail
   * text view of the inflated layout.
   */
  public final android.widget.TextView detailText;

    /** Inflates dialog_register_error into parent (added to it when attachToParent) and gives back its binding. */
    public static DialogRegisterErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_register_error, parent, attachToParent);
    }
}
