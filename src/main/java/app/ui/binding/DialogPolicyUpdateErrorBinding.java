/*
 * Holds the views of the dialog_policy_update_error layout for data binding: inflate has
 * DataBindingUtil inflate the layout and return the binding created for it. Callers reach the
 * button through that binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class DialogPolicyUpdateErrorBinding extends ViewDataBinding {

  public static final int NONE = 0;
  // views
  public final Button button;

  public DialogPolicyUpdateErrorBinding(View view, Button button) {
    super(0, view, null);
    // The button of the inflated layout, handed to the constructor and fixed from then on.
    this.button = button;
  }

    /** Inflates dialog_policy_update_error into parent (added to it when attachToParent) and gives back its binding. */
    public static DialogPolicyUpdateErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_policy_update_error, parent, attachToParent);
    }
}
