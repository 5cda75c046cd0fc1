package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/** Base for the ticket web view: a progress bar shown while loading is true, and the web view. */
public abstract class FragmentTicketWebViewBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final WebView webView;

    protected boolean mLoading;

    protected FragmentTicketWebViewBinding(View root, ProgressBar progressBar, WebView webView) {
        super(0, root, null);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(boolean loading);
}
