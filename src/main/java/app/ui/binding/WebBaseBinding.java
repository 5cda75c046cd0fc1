/*
 * Holds a single WebView plus a public visible flag, with the root view passed to e_2.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebBaseBinding extends androidx.databinding.e_2 {
    public final WebView webView;

    public boolean visible;

    public WebBaseBinding(View view, WebView webView) {
        super(0, view, null);
        this.webView = webView;
    }
}
