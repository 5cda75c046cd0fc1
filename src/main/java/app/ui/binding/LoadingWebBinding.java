/*
 * Binds a RelativeLayout holding a progress bar and a web view, and switches which of the two is
 * visible from the inherited loading value. setLoading stores the value, sets dirty bit 2,
 * notifies observers and requests a rebind. executeBindings then copies and clears the flags under
 * the lock, and applies visibility only when bit 2 or the constructor's bit 4 is set.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class LoadingWebBinding extends databinding.FragmentTicketWebViewDetailBinding {

    public long mDirtyFlags = -1L;

    public LoadingWebBinding(
            final View root) {
        // The constructor reads slot 0 as the root layout, slot 1 as the progress bar and slot 2
        // as the web view.
        this(root, ViewDataBinding.E(root, 3, null));
    }

    private LoadingWebBinding(
            final View root,
            final Object[] bindings) {
        super(
                root,
                (ProgressBar) bindings[1],
                (WebView) bindings[2]);
        RelativeLayout webProgressLayout;
        webProgressLayout = (RelativeLayout) bindings[0];
        webProgressLayout.setTag(null);
        progressBar.setTag(null);
        webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 falls inside the mask 6 that executeBindings tests, so the first bind applies
            // visibility even before setLoading is called.
            mDirtyFlags = 4L;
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
        if ((dirtyFlags & 6L) != 0) {
            if ((dirtyFlags & 6L) != 0) {
                if (Loading) {
                    dirtyFlags |= 16L; dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L; dirtyFlags |= 32L;
                }
            }
            loadingViewProgressBar = (Loading) ? View.GONE : View.VISIBLE;
            loadingViewWebView = (Loading) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 6L) != 0) {
            // With loading true the progress bar gets VISIBLE and the web view gets GONE; with
            // false it is the reverse.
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
    public final void setLoading(final boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
