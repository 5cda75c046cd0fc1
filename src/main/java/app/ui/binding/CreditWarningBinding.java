/*
 * Binds a credit warning layout with no bound values. The constructor gives the base the button
 * from slot 3 and the text from slot 2, clears slot 0's tag and registers itself on the view. A()
 * only clears the dirty flags and B() reports whether any remain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class CreditWarningBinding extends ActionTextBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_exclamation, 1);
        sViewsWithIds.put(R.id.text_description, 2);
        sViewsWithIds.put(R.id.button_to_set_credit, 3);
    }

    public CreditWarningBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 4, sViewsWithIds));
    }

    private CreditWarningBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[3], (TextView) bindings[2]);
        ImageView imageView = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is only a pending marker: the next A() resets it without changing any view.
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
