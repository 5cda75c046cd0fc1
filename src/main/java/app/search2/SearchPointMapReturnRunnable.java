/*
 * Passes a JSON reply to the map page. Action 0 returns a location through
 * window.jcReturnGeoLocation, and any other value returns tokens through window.jcReturnTokens.
 * Callers post it through the fragment's handler instead of running it on the JavaScript bridge
 * thread.
 */
package app.search2;

import android.webkit.WebView;

import jp.elvorio.emot.ui.home.search.point.SearchPointMapDialogFragment;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPointMapReturnRunnable implements Runnable {
    public final int action;
    public final SearchPointMapDialogFragment fragment;
    public final JSONObject payload;

    public SearchPointMapReturnRunnable(SearchPointMapDialogFragment searchPointMapDialogFragment, JSONObject payload, int action) {
        this.action = action;
        this.fragment = searchPointMapDialogFragment;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int action = this.action;
        SearchPointMapDialogFragment searchPointMapDialogFragment = this.fragment;
        JSONObject payload = this.payload;
        switch (action) {
            case 0: {
                int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$currentLatLngJsonObj");
                WebView webView = searchPointMapDialogFragment.webView;
                if (webView != null) {
                    // The JSONObject prints as a JSON object literal, so it is spliced straight
                    // into the call as the argument. A payload printing as {"a":1} gives
                    // window.jcReturnGeoLocation({"a":1});. The null callback discards whatever
                    // the script returns.
                    webView.evaluateJavascript("window.jcReturnGeoLocation(" + payload + ");", null);
                    return;
                }
                // If the webView was never set, this throws and names the field.
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$tokenObj");
                WebView webView = searchPointMapDialogFragment.webView;
                if (webView != null) {
                    webView.evaluateJavascript("window.jcReturnTokens(" + payload + ");", null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        }
    }
}
