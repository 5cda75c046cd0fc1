/*
 * Binds the registration layout with no bound values. E returns seven slots, the root plus six
 * mapped ids. The private constructor passes the two buttons, the progress bar and the toolbar to
 * RegisterBaseBinding, tags the root view with this binding, sets the dirty flag and calls F. A
 * only clears that flag and B reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class RegisterBinding extends RegisterBaseBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.text_login_account, 2);
        viewIdToIndex.put(R.id.button_sns_register, 3);
        viewIdToIndex.put(R.id.button_email_register, 4);
        viewIdToIndex.put(R.id.text_registration_caption, 5);
        viewIdToIndex.put(R.id.progress_bar, 6);
    }

    public RegisterBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 7, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private RegisterBinding(View view, Object[] bindings) {
        // Slot 4 is button_email_register and slot 3 is button_sns_register, matching the base
        // order with email first; the progress bar is slot 6 and the toolbar slot 1.
        super(view, (Button) bindings[4], (Button) bindings[3], (ProgressBar) bindings[6], (Toolbar) bindings[1]);
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[5];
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
