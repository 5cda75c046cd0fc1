package app.web;

import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

import api.UserManager2;
import app.api.callback.BookingRequest;
import app.credit.MapWebViewClient;
import jp.elvorio.emot.R;

/**
 * The observers of {@link AroundWebFragment}; kind picks the source: 0 the recommend info the map
 * page reports, 1 the same info for the drawer's name, 2 the drawer's open flag, 3 the around filter
 * (the page loads the first time it is shown).
 */
public final class FragmentObserver implements Observer {

    public final AroundWebFragment fragment;
    public final int kind;

    public FragmentObserver(AroundWebFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        AroundWebFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.mainHandler.post(new FragmentTask(fragment, 0));
                return;
            case 1:
                fragment.mainHandler.post(new JsonResultTask(fragment, (JSONObject) obj, 0));
                return;
            case 2:
                // A closed drawer takes the page back from the place it showed.
                if (!((Boolean) obj) && fragment.webView.canGoBack()) {
                    fragment.webView.goBack();
                }
                return;
            default: {
                boolean shown = (Boolean) obj;
                if (!fragment.initialized && shown) {
                    fragment.userManager = UserManager2.getInstance(fragment.requireActivity());
                    fragment.bookingRequest = BookingRequest.getInstance(fragment.requireActivity());
                    WebView webView = fragment.webView;
                    webView.setWebViewClient(new MapWebViewClient(fragment, 7));
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setTextZoom(100);
                    webView.addJavascriptInterface(new HomeJsBridge(fragment), fragment.getString(R.string.android));
                    Uri.Builder ub = Uri.parse("https://webview.example/index.html#/recommend/index").buildUpon();
                    webView.loadUrl(ub + "?" + fragment.getString(R.string.language) + "=ja&" + fragment.getString(R.string.platform) + "=" + fragment.getString(R.string.android));
                    webView.requestFocus(View.FOCUS_DOWN);
                }
                fragment.initialized = shown;
            }
        }
    }
}
