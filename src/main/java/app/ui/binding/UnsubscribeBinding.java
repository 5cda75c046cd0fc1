/*
 * Binds the unsubscribe screen. The constructor hands the unsubscribe button, progress bar,
 * account text and toolbar to ToolbarBaseBinding and requests one binding pass. No variables are
 * bound, so executeBindings only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class UnsubscribeBinding extends ToolbarBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are paired with these ids; the constructor also casts slot 0 as the
        // ConstraintLayout root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.text_login_account, 3);
        sViewsWithIds.put(R.id.text_account, 4);
        sViewsWithIds.put(R.id.layout_caption, 5);
        sViewsWithIds.put(R.id.text_unsubscribe_title, 6);
        sViewsWithIds.put(R.id.text_unsubscribe_caption, 7);
        sViewsWithIds.put(R.id.button_unsubscribe, 8);
    }

    public UnsubscribeBinding(View root) {
        this(root, ViewDataBinding.E(root, 9, sViewsWithIds));
    }

    private UnsubscribeBinding(View root, Object[] bindings) {
        // Argument order is button (slot 8), progress bar (2), account text (4) and toolbar (1),
        // and it must match ToolbarBaseBinding's constructor.
        super(root, (Button) bindings[8], (ProgressBar) bindings[2], (TextView) bindings[4], (Toolbar) bindings[1]);
        Button unsubscribeButton = (Button) bindings[8];
        ConstraintLayout captionLayout = (ConstraintLayout) bindings[5];
        ProgressBar progressBar = (ProgressBar) bindings[2];
        TextView accountText = (TextView) bindings[4];
        TextView loginAccountText = (TextView) bindings[3];
        TextView unsubscribeCaptionText = (TextView) bindings[7];
        TextView unsubscribeTitleText = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One set bit keeps hasPendingBindings true until the scheduled pass clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, the pass only resets the bits, under the same lock that
        // hasPendingBindings takes.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
