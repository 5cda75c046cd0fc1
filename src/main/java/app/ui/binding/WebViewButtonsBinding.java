/*
 * Base binding for a web view with a close button and a link button, all kept as final public
 * fields set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewButtonsBinding extends ViewDataBinding {
    public final Button closeButton;
    public final Button linkButton;
    public final WebView webView;

    public WebViewButtonsBinding(View root, Button closeButton,
            Button linkButton, WebView webView) {
        super(0, root, null);
        this.closeButton = closeButton;
        this.linkButton = linkButton;
        this.webView = webView;
    }
}
