/*
 * Holds a web dialog's back and next images, close button and WebView, plus the visible value.
 * getVisible reads that value; setVisible is left to the subclass so it can flag the change and
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

public abstract class WebDialogBaseBinding extends androidx.databinding.e_2 {
    public final ImageView backImage;
    public final ImageButton closeButton;
    public final ImageView nextImage;
    public final WebView webView;

    protected boolean mVisible;

    public WebDialogBaseBinding(View view, ImageView imageView, ImageButton imageButton, ImageView imageView2, WebView webView) {
        super(0, view, null);
        this.backImage = imageView;
        this.closeButton = imageButton;
        this.nextImage = imageView2;
        this.webView = webView;
    }

    public boolean getVisible() {
        return mVisible;
    }

    public abstract void setVisible(boolean visible);
}
