/*
 * Binds an onboarding layout holding a web view and Next and Cancel buttons, and passes them with
 * the LinearLayout in slot 0 to ButtonWebBaseBinding. The id map gives the web view slot 1, Next
 * slot 2 and Cancel slot 3. No variables are bound here; the constructor's dirty value of 2 only
 * keeps hasPendingBindings true until executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class OnboardingBinding extends ButtonWebBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.onboarding_web_view, 1);
        sViewsWithIds.put(R.id.button_next, 2);
        sViewsWithIds.put(R.id.button_cancel, 3);
    }
    public long mDirtyFlags = -1L;

    public OnboardingBinding(
            final View root) {
        this(root, ViewDataBinding.E(root, 4, sViewsWithIds));
    }

    private OnboardingBinding(
            final View root,
            final Object[] bindings) {
        // The superclass takes Cancel (slot 3), then Next (slot 2), then the LinearLayout (slot
        // 0), then the web view (slot 1).
        super(
                root,
                (Button) bindings[3],
                (Button) bindings[2],
                (LinearLayout) bindings[0],
                (WebView) bindings[1]);
        buttonLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
