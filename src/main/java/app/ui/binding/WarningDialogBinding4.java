/*
 * Binds a warning dialog with no bound values. Slots 1 to 3 hold the warning image, detail text
 * and OK button by id, slot 0 is a ConstraintLayout whose tag is cleared, and only the OK button
 * goes to the base. A() just clears the dirty flags and B() reports whether any are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class WarningDialogBinding4 extends ButtonBaseBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_warning, 1);
        sViewsWithIds.put(R.id.text_detail, 2);
        sViewsWithIds.put(R.id.button_ok, 3);
    }

    public WarningDialogBinding4(View view) {
        // The layout's views are mapped before the superclass receives them
        this(view, androidx.databinding.e_2.E(view, 4, sViewsWithIds));
    }

    private WarningDialogBinding4(View view, Object[] bindings) {
        // The cast throws ClassCastException if slot 3 is some other kind of view.
        super(view, (Button) bindings[3]);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single pending bit; the next A() clears it and changes no view.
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
