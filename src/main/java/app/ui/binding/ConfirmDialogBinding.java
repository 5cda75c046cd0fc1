/*
 * Binds a confirm dialog whose slot 0 view is a ConstraintLayout with a title, a description and
 * OK and Cancel buttons. The constructor reads the views by the slots in the static id map and
 * passes only the two buttons to DialogButtonsBinding. No variables are bound, so the dirty flag
 * marks only the pending first bind, which executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class ConfirmDialogBinding extends DialogButtonsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_description, 2);
        sViewsWithIds.put(R.id.button_ok, 3);
        sViewsWithIds.put(R.id.button_cancel, 4);
    }
    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(
            final View root) {
        this(root, ViewDataBinding.E(root, 5, sViewsWithIds));
    }

    private ConfirmDialogBinding(
            final View root,
            final Object[] bindings) {
        // DialogButtonsBinding takes cancel first: slot 4 (button_cancel) becomes cancelButton and
        // slot 3 (button_ok) becomes okButton.
        super(
                root,
                (Button) bindings[4],
                (Button) bindings[3]);
        TextView descriptionText;
        descriptionText = (TextView) bindings[2];
        TextView titleText;
        titleText = (TextView) bindings[1];
        ConstraintLayout confirmPanel;
        confirmPanel = (ConstraintLayout) bindings[0];
        confirmPanel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
