/*
 * Base binding for a bottom sheet layout. It keeps the header row and the web view as final
 * fields, and the expanded flag is read by a subclass when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBaseBinding extends ViewDataBinding {
    public boolean expanded;
    public final LinearLayout bottomSheetHeader;
    public final WebView webView;

    public BottomSheetBaseBinding(View root, LinearLayout bottomSheetHeader, WebView webView) {
        super(0, root, null);
        this.bottomSheetHeader = bottomSheetHeader;
        this.webView = webView;
    }
}
