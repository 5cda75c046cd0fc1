package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.e_2;

public abstract class WebViewBaseBinding2 extends e_2 {
    public WebViewBaseBinding2(View view, ImageView backImage, ImageButton closeButton, ImageView nextImage, WebView webView) {
        super(0, view, null);
        this.backImage = backImage;
        this.closeButton = closeButton;
        this.nextImage = nextImage;
        this.webView = webView;
    }

    public final ImageView backImage;

    public final ImageButton closeButton;

    public final ImageView nextImage;

    public final WebView webView;

    /**
     * Read by WebViewNavBinding.A(): true makes webView GONE, false makes it VISIBLE. setHidden
     * flags the change and requests a rebind.
     */
    protected boolean mHidden;

    public boolean getHidden() {
        return mHidden;
    }

    public abstract void setHidden(boolean hidden);
}
