/*
 * Binds a dialog layout that has no variables: the constructor hands its text and button views to
 * ButtonDialogBaseBinding, and the dirty bits only record whether the single initial pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class DialogBinding extends ButtonDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image_exclamation, 1);
        sViewsWithIds.put(R.id.button_cancel, 2);
        sViewsWithIds.put(R.id.button_ok, 3);
        sViewsWithIds.put(R.id.text_detail, 4);
        sViewsWithIds.put(R.id.text_note, 5);
    }

    public DialogBinding(View root) {
        this(root, e_2.E(root, 6, sViewsWithIds));
    }

    private DialogBinding(View root, Object[] bindings) {
        // Slots 2 to 5 match button_cancel, button_ok, text_detail and text_note in sViewsWithIds,
        // and slot 0 is the root ConstraintLayout.
        super(root, (TextView) bindings[2], (Button) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x1 stands for the one initial pass, since there are no setters that add other bits.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        F();
    }

    @Override
    public final void A() {
        // Nothing is bound here, so the pass only clears the pending bits; after it, B returns
        // false.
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
