package app.web;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import api.UserManager2;
import app.api.callback.BookingRequest;
import app.credit.MapWebViewClient;
import app.logging.Logger;
import app.ui.binding.BottomSheetWebBaseBinding;
import app.ui.binding.WebBottomSheetBinding2;

import jp.elvorio.emot.R;

import org.json.JSONObject;

/**
 * Observes LiveData for the rental-car web bottom sheet, with the reaction chosen by the kind
 * passed in. Kind 0 reacts to a JSON result by posting a WebUpdateTask. Kind 1 sets the binding's
 * hidden flag and resizes the WebView. Any other kind sets up and loads the WebView when the sheet
 * opens while it is not yet initialized. Each kind casts the observed value to the type it
 * expects, so attaching it to a stream of another type fails with ClassCastException.
 */
public final class WebStateObserver implements Observer {

    public final int kind;
    public final RentalCarWebFragment fragment;

    public WebStateObserver(RentalCarWebFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            // The JSON is only logged here; the posted kind 0 WebUpdateTask decides whether
            // anything is sent to the page.
            case 0: {
                JSONObject results = (JSONObject) obj;
                int i = RentalCarWebFragment.REQUEST_CODE;
                RentalCarWebFragment fragment = this.fragment;
                results.toString();
                Logger.log(new Object[0]);
                fragment.mainHandler.post(new WebUpdateTask(fragment, 0));
                return;
            }
            case 1: {
                RentalCarWebFragment fragment = this.fragment;
                // Unboxing here means a null value throws NullPointerException.
                boolean truth = (Boolean) obj;
                int i = RentalCarWebFragment.REQUEST_CODE;
                Logger.log(new Object[0]);
                BottomSheetWebBaseBinding binding = fragment.binding;
                WebBottomSheetBinding2 web = (WebBottomSheetBinding2) binding;
                web.hidden = truth;
                synchronized (web) {
                    // Bit 1 of dirtyFlags goes with hidden and bit 2 with expanded below; each bit
                    // is set under the binding's lock before notifyChange.
                    web.dirtyFlags |= 1L;
                }
                web.notifyChange();
                web.F();
                // When not hidden, the WebView steps back one page and shrinks to the collapsed
                // sheet height.
                if (!truth) {
                    WebView webView = fragment.webView;
                    webView.goBack();
                    View webView2 = fragment.webView;
                    webView2.setBackgroundResource(R.drawable.bottom_sheet_web_view_rounded_corners);
                    View webView3 = fragment.webView;
                    ViewGroup.LayoutParams params = webView3.getLayoutParams();
                    params.height = fragment.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_height_collapse);
                    final WebView webView4 = fragment.webView;
                    webView4.setLayoutParams(params);
                    return;
                }
                View webView5 = fragment.webView;
                webView5.setBackgroundResource(R.drawable.bottom_sheet_webview_rounded_bottom_corners);
                View webView6 = fragment.webView;
                ViewGroup.LayoutParams params = webView6.getLayoutParams();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so when hidden is true the WebView
                // fills its parent.
                params.height = -1;
                final WebView webView7 = fragment.webView;
                webView7.setLayoutParams(params);
                return;
            }
            default: {
                RentalCarWebFragment fragment = this.fragment;
                boolean isSheetOpen = (Boolean) obj;
                int i = RentalCarWebFragment.REQUEST_CODE;
                // Setup runs only when an open event arrives while initialized is false, so
                // repeated open events skip it.
                if (!fragment.initialized && isSheetOpen) {
                    fragment.userManager = UserManager2.getInstance(fragment.requireActivity());
                    fragment.bookingRequest = BookingRequest.getInstance(fragment.requireActivity());
                    BottomSheetWebBaseBinding binding = fragment.binding;
                    WebBottomSheetBinding2 web = (WebBottomSheetBinding2) binding;
                    web.expanded = true;
                    synchronized (web) {
                        web.dirtyFlags |= 2L;
                    }
                    web.notifyChange();
                    web.F();
                    WebView webView = fragment.webView;
                    MapWebViewClient mwc = new MapWebViewClient(fragment, 10);
                    webView.setWebViewClient(mwc);
                    WebView webView2 = fragment.webView;
                    webView2.setWebChromeClient(new WebChromeClient());
                    WebView webView3 = fragment.webView;
                    webView3.getSettings().setDomStorageEnabled(true);
                    WebView webView4 = fragment.webView;
                    webView4.getSettings().setJavaScriptEnabled(true);
                    WebView webView5 = fragment.webView;
                    webView5.getSettings().setTextZoom(100);
                    WebView webView6 = fragment.webView;
                    // The bridge is registered before loadUrl so the page can call it once it
                    // loads; its JavaScript name comes from the android string resource.
                    webView6.addJavascriptInterface(new WebBridge(fragment), fragment.getString(R.string.android));
                    Uri uri = Uri.parse("https://webview.example/index.html#/rental-car/index");
                    Uri.Builder ub = uri.buildUpon();
                    WebView webView7 = fragment.webView;
                    // The parameters are appended to the URI's string form, after its # fragment,
                    // so they end up inside the fragment rather than as a real query string; the
                    // language is fixed to ja.
                    webView7.loadUrl(ub + "?" + fragment.getString(R.string.language) + "=ja&" + fragment.getString(R.string.platform) + "=" + fragment.getString(R.string.android));
                    View view = fragment.webView;
                    view.requestFocus(View.FOCUS_DOWN);
                }
                // Assigned on every event, so a close sets it to false and the next open runs the
                // whole setup again, including another loadUrl.
                fragment.initialized = isSheetOpen;
            }
        }
    }
}
