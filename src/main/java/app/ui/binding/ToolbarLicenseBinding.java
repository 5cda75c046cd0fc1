/*
 * Binds a license screen layout whose root RelativeLayout is slot 0. Only the toolbar at slot 1 is
 * passed to ToolbarBinding; slots 2 and 3 are mapped but not kept. It binds no variables, so A()
 * just clears mDirtyFlags and B() reports whether the flags are nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class ToolbarLicenseBinding extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_maas_label, 2);
        sViewsWithIds.put(R.id.text_license_maas, 3);
    }

    public long mDirtyFlags = -1L;

    @Override
    public final boolean B() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public ToolbarLicenseBinding(View root) {
        // 4 is one more than the highest slot, 3.
        this(root, e_2.E(root, 4, sViewsWithIds));
    }

    private ToolbarLicenseBinding(View root, Object[] bindings) {
        super(root, (Toolbar) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero, so B() returns true until A() runs.
            mDirtyFlags = 1L;
        }
        F();
    }

}
