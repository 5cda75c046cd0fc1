/*
 * Delivers a JSONObject either to the map page or to view models, depending on the action number.
 * Actions 0, 1, 2, 7 and the default call a window function on the owner's WebView with the
 * payload inlined as a JSON literal. Actions 3 to 6 store that same payload in two LiveData fields
 * of a view model reached through the owner, and because LiveData.setValue requires the main
 * thread, the runnable must be run there. LiveDataObserver posts action 2 with the current
 * location.
 */
package app.map.bridge;

import android.webkit.WebView;

import androidx.lifecycle.ViewModelLazy;

import app.web.CarShareStateViewModel;
import app.web.PlaceViewModel;
import app.web.TicketStateViewModel;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ScriptCallRunnable implements Runnable {
    public final int action;
    public final MapWebViewFragment owner;
    public final JSONObject payload;

    public ScriptCallRunnable(MapWebViewFragment owner, JSONObject payload, int action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {

        int action = this.action;
        JSONObject payload = this.payload;
        MapWebViewFragment owner = this.owner;
        switch (action) {
            case 0: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$latLngJsonObj");
                // A missing webView makes the Kotlin helper throw, so the throw null that follows
                // is never reached.
                WebView webView = owner.webView;
                if (webView != null) {
                    // String concatenation inlines payload.toString(), so a payload whose toString
                    // is {"a":1} produces window.jcReturnGeoLocation({"a":1}); and the page
                    // receives an object rather than a string.
                    webView.evaluateJavascript("window.jcReturnGeoLocation(" + payload + ");", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }

            case 1: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$portLatLngJsonObj");
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript("window.jcSetDbsPort(" + payload + ");", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            case 2: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$latLngJsonObj");
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript("window.jcSetPlaceInfoNoMarker(" + payload + ");", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            // Actions 3, 5 and 6 first check isAdded, so nothing is stored once the fragment is no
            // longer added to its activity. The lazy view model is only resolved after that check
            // passes.
            case 3: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$obj");
                if (owner.isAdded()) {
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    // nameResult and latLngResult both receive the same payload object, in that
                    // order, so observers of nameResult are notified first.
                    ViewModelLazy searchLazy = owner.searchViewModel;
                    ((PlaceViewModel) searchLazy.getValue()).nameResult.setValue(payload);
                    ((PlaceViewModel) searchLazy.getValue()).latLngResult.setValue(payload);
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$dbsObj");
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                // Unlike actions 3, 5 and 6, this action runs without the isAdded check. loading
                // and error both receive the payload.
                ViewModelLazy myTicketLazy = owner.myTicketViewModel;
                ((TicketStateViewModel) myTicketLazy.getValue()).loading.setValue(payload);
                ((TicketStateViewModel) myTicketLazy.getValue()).error.setValue(payload);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$obj");
                if (owner.isAdded()) {
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    // The home view model's loading and error fields both receive the same
                    // payload.
                    owner.getHomeViewModel().loading.setValue(payload);
                    owner.getHomeViewModel().error.setValue(payload);
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$obj");
                if (owner.isAdded()) {
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    // The car-share state's loading and error fields both receive the same
                    // payload.
                    ViewModelLazy ticketStoreLazy = owner.ticketStoreViewModel;
                    ((CarShareStateViewModel) ticketStoreLazy.getValue()).loading.setValue(payload);
                    ((CarShareStateViewModel) ticketStoreLazy.getValue()).error.setValue(payload);
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The payload, checked under the name tokenObj, is passed whole to
                // window.jcReturnTokens.
                Intrinsics.checkNotNullParameter(payload, "$tokenObj");
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript("window.jcReturnTokens(" + payload + ");", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            // Action 8 and any other number outside 0 to 7 send the payload to
            // window.jcSetPlaceInfo. This case checks the owner but not the payload, so a null
            // payload yields window.jcSetPlaceInfo(null);.
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript("window.jcSetPlaceInfo(" + payload + ");", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
        }
    }
}
