/*
 * Exposes native entry points that page scripts call, each bound to one DemandWebViewFragment. The
 * page invokes these methods on a WebView thread, not the main thread. Most of them therefore only
 * parse their arguments and post the real work to the fragment's handler. ncOpenURL,
 * ncSetDemandIndex and the bus-mode field write act directly on the calling thread. Token requests
 * go through returnTokens, which refreshes the session via UserManager2 and answers the page by
 * evaluating window.jcReturnTokens.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import jp.elvorio.emot.R;

import org.json.JSONException;
import org.json.JSONObject;

import api.UserManager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * JavaScriptからAndroidApp関数を呼び出すためのJavascriptInterface
 */
public final class JsBridge {
    /**
     * Every bridge call reads this fragment's handler and other fields when it arrives.
     * userManager must be initialised before a token request comes in, or the call throws
     * UninitializedPropertyAccessException.
     */
    public final DemandWebViewFragment fragment;

    public JsBridge(DemandWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void ncAppVersion() {
        vk.a_2.b();
        fragment.handler.post(() -> fragment.updateVersion());
    }

    @JavascriptInterface
    public void ncCloseWeb() {
        vk.a_2.b();
        fragment.handler.post(() -> fragment.back());
    }

    @JavascriptInterface
    public void ncDemandClose() {
        vk.a_2.b();
        fragment.handler.post((() -> fragment.cancel()));
    }

    @JavascriptInterface
    public void ncDemandReservationID(@NonNull String json) throws JSONException {
        // Parsing happens on the calling thread before anything is posted. A missing "id", or a
        // missing or non-integer "master_bookingservice_id", throws JSONException back through the
        // bridge, and no update is posted.
        JSONObject obj = new JSONObject(json);
        vk.a_2.b();

        String reservationId = obj.getString("id");
        int masterBookingServiceId = obj.getInt("master_bookingservice_id");

        fragment.handler.post(() -> fragment.updateReservationUrl(reservationId, masterBookingServiceId));
    }

    @JavascriptInterface
    public void ncErrorWeb(@NonNull String errorMessage) {
        vk.a_2.b();
        // Each known code is routed to its own fragment handler. E00000002 re-requests tokens with
        // stopOnError set. Unrecognised codes fall through to default and are ignored.
        switch (errorMessage) {
            case "E00000001":
                fragment.handler.post(() -> fragment.handleErrorE00000001());
                break;
            case "E00000002": {
                UserManager2 userManager = fragment.userManager;
                if (userManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userManager");
                    throw null;
                }
                returnTokens(userManager, true);
                break;
            }
            case "E00000003":
                fragment.handler.post(() -> fragment.handleErrorE00000003());
                break;
            case "E00000005":
                fragment.handler.post(() -> fragment.handleErrorE00000005());
                break;
            case "E00000013":
                fragment.handler.post(() -> fragment.handleErrorE00000013());
                break;
            case "E00000023":
                fragment.handler.post(() -> fragment.handleErrorE00000023());
                break;
            case "E00009999":
                // The message string is resolved inside the posted task, on the handler's thread.
                fragment.handler.post(() -> fragment.showMessage(fragment.getString(R.string.system_error_message)));
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void ncModeDemand(@NonNull String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        vk.a_2.b();

        String reservationId = obj.getString("id");
        int masterBookingServiceId = obj.getInt("master_bookingservice_id");

        fragment.handler.post(() ->{
            fragment.updateDemandUrl(reservationId, masterBookingServiceId);
        });
    }

    @JavascriptInterface
    public void ncOpenURL(String url) {
        vk.a_2.b();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing component and selector leaves resolution to the action, the BROWSABLE category
        // and the URI. startActivity runs on the bridge thread, and if no app handles the URI it
        // throws ActivityNotFoundException.
        intent.setComponent(null);
        intent.setSelector(null);
        fragment.startActivity(intent);
    }

    @JavascriptInterface
    public void ncRequestTokens() {
        vk.a_2.b();
        UserManager2 userManager = fragment.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
        returnTokens(userManager, false);
    }

    @JavascriptInterface
    public void ncSetBusMode(final int mode) {
        vk.a_2.b();
        // The field is written immediately on the bridge thread. Only the URL refresh waits for
        // the handler, and it uses the captured mode rather than re-reading busModeValue.
        fragment.busModeValue = mode;
        fragment.handler.post((() -> fragment.refreshUrlString(mode)));
    }

    @JavascriptInterface
    public void ncSetBusStop(@NonNull String name) {
        vk.a_2.b();
        fragment.handler.post(() -> fragment.setBusStop(name));
    }

    @JavascriptInterface
    public void ncSetDemandIndex(final int index) {
        vk.a_2.b();
        // Unlike the other setters, both the phase write and postDemandResult run here on the
        // bridge thread, with no handler post.
        fragment.phase = index;
        fragment.postDemandResult(index);
    }

    @JavascriptInterface
    public void ncSetPickupDropoff(@NonNull String location) {
        vk.a_2.b();
        fragment.handler.post(() -> fragment.setPickupDropoff(location));
    }

    @JavascriptInterface
    public void ncSetPlaceInfo(@NonNull String post) {
        vk.a_2.b();
        fragment.handler.post(() -> fragment.setPostData(post));
    }

    @JavascriptInterface
    public void ncSetSelectColumn(@NonNull String type) {
        vk.a_2.b();
        fragment.handler.post(() -> fragment.setSelectColumn(type));
    }

    /**
     * Refreshes the session, then hands the page its tokens (jcReturnTokens). With stopOnError a
     * failed refresh shows the error dialog instead.
     */
    private void returnTokens(UserManager2 userManager, boolean stopOnError) {
        userManager.requestTokens(error -> {
            // The reply is withheld only when a failure meets stopOnError. With stopOnError false,
            // as from ncRequestTokens, the page receives the token JSON even after a failed
            // refresh.
            if (error != null && stopOnError) {
                fragment.handler.post(new WebActions(fragment, 9));
                return null;
            }
            // Tokens are read inside the callback, after the refresh attempt. The JSONObject's
            // text is spliced in as a JavaScript object literal argument.
            JSONObject tokens = fragment.bookingRequest.tokensJson();
            fragment.handler.post(() -> fragment.webView.evaluateJavascript("window.jcReturnTokens(" + tokens + ");", null));
            return null;
        });
    }
}
