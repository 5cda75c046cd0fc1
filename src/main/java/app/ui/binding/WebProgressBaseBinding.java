/*
 * Holds an icon image, a progress bar and a WebView plus a loading value. getLoading reads the
 * stored value; setLoading is left to subclasses so they can record the change and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

public abstract class WebProgressBaseBinding extends androidx.databinding.e_2 {
    public final ImageView iconImage;
    public final ProgressBar progressBar;
    public final WebView webView;

    protected boolean mLoading;

    public WebProgressBaseBinding(View view, ImageView imageView, ProgressBar progressBar, WebView webView) {
        super(0, view, null);
        this.iconImage = imageView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(boolean loading);
}
