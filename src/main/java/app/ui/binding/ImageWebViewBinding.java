/*
 * Base binding that keeps an image view, which the subclass fills with its close button, and a web
 * view as final public fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageWebViewBinding extends ViewDataBinding {
    public final ImageView imageButton;
    public final WebView webView;

    public ImageWebViewBinding(View root, ImageView imageButton, WebView webView) {
        super(0, root, null);
        this.imageButton = imageButton;
        this.webView = webView;
    }
}
