package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ui.binding.LoadingWebBaseBinding;

/**
 * The ticket detail dialog's binding under the name its screen imports: LoadingWebBaseBinding,
 * whose name the dialog's bridge code uses.
 */
public abstract class FragmentTicketWebViewDetailBinding extends LoadingWebBaseBinding {
    protected FragmentTicketWebViewDetailBinding(View root, ProgressBar progressBar, WebView webView) {
        super(root, progressBar, webView);
    }
}
