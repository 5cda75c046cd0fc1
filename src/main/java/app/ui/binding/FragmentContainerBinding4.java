/*
 * Binds a frame layout that hosts a fragment to ContentBaseBinding with no variables. The
 * constructor marks one pending pass with bit 0x1, and A only clears it, so B turns false after
 * that pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class FragmentContainerBinding4 extends ContentBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragment, 1);
    }

    public FragmentContainerBinding4(View root) {
        this(root, e_2.E(root, 2, sViewsWithIds));
    }

    private FragmentContainerBinding4(View root, Object[] bindings) {
        // The base receives null and the root; slot 0 is the root frame, and slot 1 matches
        // R.id.fragment in sViewsWithIds.
        super(null, root);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        F();
    }

    @Override
    public final void A() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean B() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
