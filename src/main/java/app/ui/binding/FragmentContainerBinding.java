/*
 * Binds a layout whose slot 0 view is a FrameLayout holding a FragmentContainerView. It passes
 * null and the root to ContentBaseBinding, then reads the views by slot: slot 0 is the frame and
 * slot 1 is the fragment container from the id map. No variables are bound, so the dirty flag only
 * marks the first bind, between the constructor's requestRebind and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class FragmentContainerBinding extends ContentBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment, 1);
    }
    public long mDirtyFlags = -1L;

    public FragmentContainerBinding(
            final View root) {
        super(
                null,
                root);
        // The count of 2 covers the root slot and the one mapped slot.
        final Object[] bindings = ViewDataBinding.E(root, 2, sViewsWithIds);
        FragmentContainerView fragmentView;
        fragmentView = (FragmentContainerView) bindings[1];
        FrameLayout fragmentContainer;
        fragmentContainer = (FrameLayout) bindings[0];
        fragmentContainer.setTag(null);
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
