/*
 * Abstract base that holds a dialog's cancel and OK buttons as public final fields, with a static
 * helper that inflates a dialog layout into such a binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Button cancelButton;
    public final Button okButton;

    public DialogButtonsBinding(
            final View _root,
            final Button _cancelButton,
            final Button _okButton) {
        super(0, _root, null);
        cancelButton = _cancelButton;
        okButton = _okButton;
    }

    /** Inflates dialog_permission_location on its own, for a dialog's content, and gives back its binding. */
    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        // The generic result is cast to DialogButtonsBinding at this return, so the layout's
        // binding class must extend it or a ClassCastException is thrown.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_permission_location, null, false);
    }
}
