/*
 * Binds the profile-setup dialog layout: an image, a description and two buttons, with no bound
 * values. The public constructor gets five slots from E, the root plus four mapped ids. The
 * private constructor hands the buttons to ProfileSetBaseBinding, tags the root view with this
 * binding, sets the dirty flag and calls F. A clears the flag and B reports whether it is still
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class ProfileSetBinding extends ProfileSetBaseBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.image_exclamation, 1);
        viewIdToIndex.put(R.id.text_description, 2);
        viewIdToIndex.put(R.id.button_to_set_profile, 3);
        viewIdToIndex.put(R.id.button_cancel, 4);
    }

    public ProfileSetBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 5, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private ProfileSetBinding(View view, Object[] bindings) {
        // button_cancel is slot 4 and button_to_set_profile is slot 3, matching the base's
        // cancel-first order.
        super(view, (Button) bindings[4], (Button) bindings[3]);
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
