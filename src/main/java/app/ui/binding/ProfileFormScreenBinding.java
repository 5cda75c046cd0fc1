/*
 * Binds the profile registration layout with no bound values. The constructor reads fifteen slots,
 * passes nine views to the base, clears slot 0's tag and registers itself on the view. A() only
 * clears the dirty flags and B() reports whether any remain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class ProfileFormScreenBinding extends ProfileFormBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Every slot from 1 to 14 has an id here; slot 0 has none and is read as the
        // ConstraintLayout whose tag the constructor clears. Changing an index here means changing
        // the matching bindings[] read below.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.layout_registered, 3);
        sViewsWithIds.put(R.id.text_profile, 4);
        sViewsWithIds.put(R.id.radio_group_profile, 5);
        sViewsWithIds.put(R.id.radio_button_m, 6);
        sViewsWithIds.put(R.id.radio_button_f, 7);
        sViewsWithIds.put(R.id.radio_button_x, 8);
        sViewsWithIds.put(R.id.radio_button_d, 9);
        sViewsWithIds.put(R.id.text_age, 10);
        sViewsWithIds.put(R.id.spinner_birth_year, 11);
        sViewsWithIds.put(R.id.text_birth_year_hint, 12);
        sViewsWithIds.put(R.id.button_register, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }

    public ProfileFormScreenBinding(View view) {
        // 15 covers slots 0 to 14, the range the constructor reads.
        this(view, androidx.databinding.e_2.E(view, 15, sViewsWithIds));
    }

    private ProfileFormScreenBinding(View view, Object[] bindings) {
        // The radio buttons go in as slots 9, 7, 6 and 8: radio_button_d, radio_button_f,
        // radio_button_m and radio_button_x, which the base keeps as diverseButton, femaleButton,
        // maleButton and otherButton. Keep these indexes in step with the table above.
        super(view, (Button) bindings[13], (ProgressBar) bindings[14], (RadioButton) bindings[9], (RadioButton) bindings[7], (RadioButton) bindings[6], (RadioButton) bindings[8], (RadioGroup) bindings[5], (Spinner) bindings[11], (Toolbar) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        TextView textView = (TextView) bindings[10];
        TextView textView2 = (TextView) bindings[12];
        TextView textView3 = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending bit, cleared by the next A() without touching any view.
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
