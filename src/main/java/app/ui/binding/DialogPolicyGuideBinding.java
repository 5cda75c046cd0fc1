/*
 * Holds the views of the dialog_policy_guide layout for data binding: inflate has DataBindingUtil
 * inflate the layout and return the binding it creates for it. The one view it exposes is the
 * action button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class DialogPolicyGuideBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * The dialog's one button, taken from the inflated layout and fixed from the constructor on.
     */
    public final Button actionButton;

    public DialogPolicyGuideBinding(
            final View _root,
            final Button _actionButton) {
        super(0, _root, null);
        actionButton = _actionButton;
    }

    /** Inflates dialog_policy_guide into parent (added to it when attachToParent) and gives back its binding. */
    public static DialogPolicyGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_policy_guide, parent, attachToParent);
    }
}
