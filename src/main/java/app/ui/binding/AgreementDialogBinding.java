/*
 * Binds the agreement dialog layout: the root ConstraintLayout sits in slot 0, and the web view,
 * button row and two buttons are mapped to slots 1 to 4 without being kept in fields. It binds no
 * variables, so A() only clears the dirty flags and B() reports whether any are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class AgreementDialogBinding extends ContentBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.layout_buttons, 2);
        sViewsWithIds.put(R.id.button_agreement, 3);
        sViewsWithIds.put(R.id.button_close, 4);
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

    public AgreementDialogBinding(View root) {
        // Passes 5, one more than the highest slot in sViewsWithIds, so slots 0 to 4 exist.
        this(root, e_2.E(root, 5, sViewsWithIds));
    }

    private AgreementDialogBinding(View root, Object[] bindings) {
        super(root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        F();
    }

}
