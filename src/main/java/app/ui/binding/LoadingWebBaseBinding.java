/*
 * Abstract base that holds a progress bar, a web view and a loading variable. Subclasses implement
 * setLoading, and getLoading returns the stored value.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingWebBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final WebView webView;
    /**
     * Setting this through setLoading flags the change and requests a rebind.
     */
    protected boolean mLoading;

    public LoadingWebBaseBinding(
            final View _root,
            final ProgressBar _progressBar,
            final WebView _webView) {
        super(0, _root, null);
        progressBar = _progressBar;
        webView = _webView;
    }

    /**
     * getLoading reports only what an implementation stores in mLoading.
     */
    public abstract void setLoading(final boolean loading);

    public boolean getLoading() {
        return mLoading;
    }
}
