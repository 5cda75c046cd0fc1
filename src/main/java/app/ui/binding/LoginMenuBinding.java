/*
 * Binds the login/account menu layout to the view fields declared in
 * FragmentLoginNowAccountBinding. E returns thirteen slots, the root plus the twelve mapped ids.
 * The private constructor casts them, passes them up in the base constructor's order, tags the
 * root view with this binding, sets the dirty flag and calls F. Nothing is bound to values, so A
 * just clears the flag and B reports whether it is set.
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

public final class LoginMenuBinding extends FragmentLoginNowAccountBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.text_register_account, 2);
        viewIdToIndex.put(R.id.button_register, 3);
        viewIdToIndex.put(R.id.text_login_account, 4);
        viewIdToIndex.put(R.id.text_account, 5);
        viewIdToIndex.put(R.id.button_sns_login, 6);
        viewIdToIndex.put(R.id.button_email_login, 7);
        viewIdToIndex.put(R.id.button_logout, 8);
        viewIdToIndex.put(R.id.text_login_caption_1, 9);
        viewIdToIndex.put(R.id.text_login_caption_2, 10);
        viewIdToIndex.put(R.id.button_nologin, 11);
        viewIdToIndex.put(R.id.progressBar, 12);
    }

    public LoginMenuBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 13, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private LoginMenuBinding(View view, Object[] bindings) {
        // Slot to field: 7 email login, 8 logout, 11 no-login, 3 register, 6 SNS login, 12
        // progress bar, 5 account, 9 and 10 captions, 2 register-account text, 1 toolbar.
        super(view, (Button) bindings[7], (Button) bindings[8], (Button) bindings[11], (Button) bindings[3],
                (Button) bindings[6], (ProgressBar) bindings[12], (TextView) bindings[5], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[2], (Toolbar) bindings[1]);
        TextView textView = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        F();
    }

    @Override
    public final void A() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
