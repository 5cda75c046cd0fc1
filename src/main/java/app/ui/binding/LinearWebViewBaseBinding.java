/*
 * Abstract base holding a container LinearLayout and a WebView, both fixed at construction. It
 * also holds two plain public flags, showProgress and showError, and writing either one runs no
 * other code.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.e_2;

public abstract class LinearWebViewBaseBinding extends e_2 {
    public LinearWebViewBaseBinding(View view, LinearLayout container, WebView webView) {
        super(0, view, null);
        this.container = container;
        this.webView = webView;
    }

    public final LinearLayout container;

    public final WebView webView;

    public boolean showProgress;

    public boolean showError;

}
