/*
 * Binds the email login screen, whose one bound value, loading, drives the progress bar's
 * visibility. setLoading stores the value, sets dirty bit 1, and calls notifyChange and F. A takes
 * and clears the dirty bits under the lock; when bit 1 or the initial bit 2 is set, it shows the
 * bar for loading true and hides it otherwise.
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
import jp.elvorio.emot.ui.customView.ClearableEditText;

public final class LoginEmailBinding extends EditFormBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 0 and 1, the root and the progress bar, have no entry here, so the mapped ids take
        // slots 2 to 9.
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.text_warning_note_input_email, 3);
        viewIdToIndex.put(R.id.text_warning_note_input_email_1, 4);
        viewIdToIndex.put(R.id.edit_text_input_email, 5);
        viewIdToIndex.put(R.id.button_exec_login_email, 6);
        viewIdToIndex.put(R.id.text_warning_note_input_code, 7);
        viewIdToIndex.put(R.id.edit_text_input_code, 8);
        viewIdToIndex.put(R.id.button_exec_login_email_confirm, 9);
    }

    public LoginEmailBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 10, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private LoginEmailBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[6], (Button) bindings[9], (ClearableEditText) bindings[8], (ClearableEditText) bindings[5], (ProgressBar) bindings[1], (Toolbar) bindings[2]);
        TextView textView = (TextView) bindings[7];
        TextView textView2 = (TextView) bindings[3];
        TextView textView3 = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the initial pass, so the first A applies the current loading value even
            // before any setLoading call.
            this.dirtyFlags = 2L;
        }
        F();
    }

    @Override // androidx.databinding.e_2
    public final void A() {
        long flags;
        synchronized (this) {
            // Reading and clearing happen under one lock, so a bit set by a concurrent setLoading
            // lands either in this pass or the next.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loading = this.loading;
        long changed = flags & 3;
        int progressVisibility = 0;
        if (changed != 0) {
            if (changed != 0) {
                flags = flags | (loading ? 8L : 4L);
            }
            // Example: loading false gives 8 (View.GONE); loading true leaves 0 (View.VISIBLE).
            if (!loading) {
                progressVisibility = 8;
            }
        }
        if ((flags & 3) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override // androidx.databinding.e_2
    public final boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        F();
    }
}
