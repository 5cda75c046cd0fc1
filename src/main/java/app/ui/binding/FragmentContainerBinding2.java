/*
 * Binds a layout whose FrameLayout root holds a fragment container view. The container is read
 * from slot 1 but kept in no field, and with no variables the binding pass only clears the dirty
 * bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.elvorio.emot.R;

public final class FragmentContainerBinding2 extends FragmentBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 1);
    }

    public FragmentContainerBinding2(View root) {
        this(root, ViewDataBinding.E(root, 2, sViewsWithIds));
    }

    private FragmentContainerBinding2(View root, Object[] bindings) {
        super(root);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single set bit is enough to keep hasPendingBindings true until the scheduled pass
            // runs and clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
