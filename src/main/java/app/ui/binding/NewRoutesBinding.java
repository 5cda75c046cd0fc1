/*
 * Binds a layout whose slot 0 view is a CoordinatorLayout holding the new-routes button, and hands
 * that button to ButtonBarBinding. The button's id maps to slot 1; the constructor casts both
 * views and clears the tag on the CoordinatorLayout. With no variables, the dirty flag only marks
 * the pending first bind, which executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class NewRoutesBinding extends ButtonBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_new_routes, 1);
    }
    public long mDirtyFlags = -1L;

    public NewRoutesBinding(
            final View root) {
        // The count of 2 covers slot 0 and the single mapped slot.
        this(root, ViewDataBinding.E(root, 2, sViewsWithIds));
    }

    private NewRoutesBinding(
            final View root,
            final Object[] bindings) {
        super(
                root,
                (Button) bindings[1]);
        CoordinatorLayout newRoutesBar;
        newRoutesBar = (CoordinatorLayout) bindings[0];
        newRoutesBar.setTag(null);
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
