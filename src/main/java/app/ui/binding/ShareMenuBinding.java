/*
 * Binds a three-option share menu (copy to clipboard, share to another app, cancel) to
 * ThreeTextBaseBinding. It has no variables, so its only pending work is the initial pass marked
 * by bit 0x1, which A clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class ShareMenuBinding extends ThreeTextBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.text_copy_clip_board, 1);
        sViewsWithIds.put(R.id.text_share_other_app, 2);
        sViewsWithIds.put(R.id.text_cancel, 3);
    }

    public ShareMenuBinding(View root) {
        this(root, e_2.E(root, 4, sViewsWithIds));
    }

    private ShareMenuBinding(View root, Object[] bindings) {
        // The base order is cancel (slot 3), copy (slot 1), share (slot 2), not slot order; mixing
        // them up would bind a label to the wrong field.
        super(root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
