/*
 * Binds an exclamation notice layout: an image, a description text and one button that is passed
 * up to SingleButtonBinding2. Construction collects the views through E, casts them by slot, tags
 * the root view with this binding, marks it dirty and calls F. There are no bound values, so A
 * only clears the flag and B reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class ExclamationAccountBinding extends SingleButtonBinding2 {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.image_exclamation, 1);
        viewIdToIndex.put(R.id.text_description, 2);
        viewIdToIndex.put(R.id.button_to_account, 3);
    }

    public ExclamationAccountBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 4, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private ExclamationAccountBinding(View view, Object[] bindings) {
        // Slot 3 is the button mapped from button_to_account; it must be a Button or the cast
        // throws.
        super(view, (Button) bindings[3]);
        ImageView imageView = (ImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        F();
    }

    @Override // androidx.databinding.e_2
    public final void A() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.e_2
    public final boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
