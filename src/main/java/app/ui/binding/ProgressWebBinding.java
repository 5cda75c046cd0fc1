/*
 * Binds a RelativeLayout holding a progress layout and a web view, and switches which of the two
 * is visible from the inherited visible value. The constructor reads the outer layout from slot 0,
 * the progress layout from slot 1 into a field of this class, and the web view from slot 2 for
 * WebBaseBinding; only the progress bar's id is in the map, at slot 3. executeBindings copies and
 * clears the dirty flags under the lock, and sets both visibilities whenever bit 1 or bit 2 is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class ProgressWebBinding extends WebBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout progressLayout;

    public ProgressWebBinding(
            final View root) {
        this(root, ViewDataBinding.E(root, 4, sViewsWithIds));
    }

    private ProgressWebBinding(
            final View root,
            final Object[] bindings) {
        super(
                root,
                (WebView) bindings[2]);
        final ProgressBar progressBar = (ProgressBar) bindings[3];
        RelativeLayout webProgressLayout;
        webProgressLayout = (RelativeLayout) bindings[0];
        webProgressLayout.setTag(null);
        progressLayout = (RelativeLayout) bindings[1];
        progressLayout.setTag(null);
        webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the first executeBindings applies visibility from
            // visible as it stands after construction.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the copy and the reset happen under the same lock, a flag that another
            // thread sets after this point stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean Visible = visible;
        int VisibleViewProgressLayout = 0;
        int VisibleViewWebView = 0;
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3L) != 0) {
                if (Visible) {
                    dirtyFlags |= 8L; dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L; dirtyFlags |= 16L;
                }
            }
            VisibleViewProgressLayout = (Visible) ? View.GONE : View.VISIBLE;
            VisibleViewWebView = (Visible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // Net effect: visible true shows the web view and hides the progress layout. False
            // does the opposite.
            progressLayout.setVisibility(VisibleViewProgressLayout);
            webView.setVisibility(VisibleViewWebView);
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
