/*
 * Holds the content LinearLayout and WebView of a bottom-sheet web layout, with hidden and
 * expanded flags that WebBottomSheetBinding2.A() reads to set their visibility.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

public abstract class BottomSheetWebBaseBinding extends androidx.databinding.e_2 {
    public final LinearLayout contentLayout;
    public final WebView webView;

    public BottomSheetWebBaseBinding(View view, LinearLayout linearLayout, WebView webView) {
        super(0, view, null);
        this.contentLayout = linearLayout;
        this.webView = webView;
    }

    public boolean hidden;
    public boolean expanded;
}
