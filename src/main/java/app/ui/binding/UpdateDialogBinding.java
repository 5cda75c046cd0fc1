/*
 * Binds an update dialog with no bound values. Slots 1 to 3 are the title, detail and update
 * button by id, slot 0 is a ConstraintLayout whose tag is cleared, and only the button goes to the
 * base. A() just clears the dirty flags and B() reports whether any are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class UpdateDialogBinding extends SingleButtonBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_detail, 2);
        sViewsWithIds.put(R.id.button_to_update, 3);
    }

    public UpdateDialogBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 4, sViewsWithIds));
    }

    private UpdateDialogBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[3]);
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending pass; A() resets it without changing a view.
            this.mDirtyFlags = 1;
        }
        F();
    }

    @Override
    public final void A() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
