/*
 * Binds a RelativeLayout holding a background image, a progress bar and a web view, and toggles
 * the progress bar and the web view from the inherited loading value. setLoading stores the value,
 * sets dirty bit 1 and notifies observers. executeBindings copies and clears the flags under the
 * lock, and applies visibility when bit 1 or the constructor's bit 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class WebImageBinding extends WebProgressBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view_background, 3);
    }
    public long mDirtyFlags = -1L;

    public WebImageBinding(
            final View root) {
        this(root, ViewDataBinding.E(root, 4, sViewsWithIds));
    }

    private WebImageBinding(
            final View root,
            final Object[] bindings) {
        // The superclass takes the background image from mapped slot 3, the progress bar from slot
        // 1 and the web view from slot 2; slot 0 is the outer layout.
        super(
                root,
                (ImageView) bindings[3],
                (ProgressBar) bindings[1],
                (WebView) bindings[2]);
        RelativeLayout webProgressLayout;
        webProgressLayout = (RelativeLayout) bindings[0];
        webProgressLayout.setTag(null);
        progressBar.setTag(null);
        webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean Loading = mLoading;
        int loadingViewProgressBar = 0;
        int loadingViewWebView = 0;
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3L) != 0) {
                if (Loading) {
                    dirtyFlags |= 8L; dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L; dirtyFlags |= 16L;
                }
            }
            loadingViewProgressBar = (Loading) ? View.GONE : View.VISIBLE;
            loadingViewWebView = (Loading) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // Traced: loading true makes the progress bar VISIBLE and the web view GONE, while
            // false shows the web view and removes the progress bar.
            progressBar.setVisibility(loadingViewWebView);
            webView.setVisibility(loadingViewProgressBar);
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

    @Override
    public final void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Bit 1 lies inside the mask 3 that executeBindings tests, so the next pass applies
            // the new visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        F();
    }
}
