/*
 * Holds a progress bar, toolbar and web view from a subclass constructor, plus a loading flag that
 * WebToolbarScreenBinding's A() turns into their visibility.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

public abstract class WebToolbarBinding extends androidx.databinding.e_2 {

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final WebView webView;

    public boolean loading;


    public WebToolbarBinding(View view, ProgressBar progressBar2, Toolbar toolbar2, WebView webView2) {
        super(0, view, null);
        this.progressBar = progressBar2;
        this.toolbar = toolbar2;
        this.webView = webView2;
    }
}
