package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

public abstract class WebLayoutBinding extends androidx.databinding.e_2 {

    public final LinearLayout bottomSheet;

    public final WebView webView;

    /**
     * WebLayoutBindingImpl.A() reads this together with loading; it drives the visibility
     * of bottomSheet.
     */
    public boolean sheetShown;

    public boolean loading;


    public WebLayoutBinding(View view, LinearLayout linearLayout, WebView webView2) {
        super(0, view, null);
        this.bottomSheet = linearLayout;
        this.webView = webView2;
    }

    /** notifyPropertyChanged for loading. */
    public void notifyLoadingChanged() {
        notifyChange();
    }
}
