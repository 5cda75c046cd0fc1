/*
 * Main-thread tasks for ShareCycleWebViewFragment, selected by kind and carrying one JSON payload.
 * Kind 0 takes a station record with Station and GeoPoint objects. When tokenResult is TRUE, it
 * sends a place summary to the page and opens that station's detail view; otherwise it defers to
 * ActivityTask. Kind 1 returns tokens to the page through window.jcReturnTokens, and any other
 * kind publishes the station name as routeResult. Kind 0 and the default kind do nothing while
 * binding.visible is true.
 */
package app.web;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Objects;

import jp.elvorio.emot.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.binding.LinearWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UiTaskRunnable implements Runnable {
    public final int kind;
    public final ShareCycleWebViewFragment owner;
    public final JSONObject payload;

    public UiTaskRunnable(ShareCycleWebViewFragment shareCycleWebViewFragment, JSONObject jsonObject, int kind) {
        this.kind = kind;
        this.owner = shareCycleWebViewFragment;
        this.payload = jsonObject;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    ShareCycleWebViewFragment fragment = this.owner;
                    JSONObject json = this.payload;
                    LinearWebViewBinding linearWebViewBinding = fragment.binding;
                    if (linearWebViewBinding != null) {
                        if (!linearWebViewBinding.visible) {
                            // This path runs once per TRUE: tokenResult is reset to FALSE after
                            // the load. The next station record then goes to ActivityTask unless
                            // something sets TRUE again.
                            if (Intrinsics.areEqual(fragment.getEventViewModel().tokenResult.getValue(), (Object) Boolean.TRUE)) {
                                fragment.getEventViewModel().placeResult.setValue(Boolean.TRUE);
                                JSONObject geoPoint = json.getJSONObject("GeoPoint");
                                JSONObject station = json.getJSONObject("Station");
                                // The place message carries name, lat and lng as strings copied
                                // from the payload. It is dispatched before the code is read, so a
                                // missing "code" throws after dispatch, leaving placeResult TRUE
                                // and tokenResult not reset.
                                JSONObject place = new JSONObject();
                                place.put("name", station.getString("Name"));
                                place.put("lat", geoPoint.getString("lati_d"));
                                place.put("lng", geoPoint.getString("longi_d"));
                                vk.a_2.b();
                                String placeJson = place.toString();
                                fragment.dispatchMessage(placeJson);
                                String latitude = geoPoint.getString("lati_d");
                                Float.parseFloat(latitude);
                                String longitude = geoPoint.getString("longi_d");
                                Float.parseFloat(longitude);
                                String code = station.getString("code");
                                String codeForIndex = station.getString("code");
                                // The station id is the part of code after the first '.', so
                                // "ab.123" gives "123". With no '.', indexOf returns -1, the start
                                // becomes 0 and the whole code is used.
                                String stationId = code.substring(kotlin.text.StringsKt.indexOf(codeForIndex, ".", 0, false) + 1, station.getString("code").length());
                                StringBuilder sb = new StringBuilder("https://webview.example/index.html#/dbs/detail/");
                                sb.append(stationId);
                                Uri.Builder uriBuilder = Uri.parse(sb.toString()).buildUpon();
                                WebView webView = fragment.webView;
                                if (webView != null) {
                                    StringBuilder urlBuilder = new StringBuilder(uriBuilder.toString());
                                    // fromRoute=true comes first, followed by the same language
                                    // and platform pairs as the initial load, again after the '#'
                                    // part.
                                    urlBuilder.append("?fromRoute=true&");
                                    urlBuilder.append(fragment.getString(R.string.language));
                                    urlBuilder.append("=");
                                    urlBuilder.append("ja");
                                    urlBuilder.append("&");
                                    urlBuilder.append(fragment.getString(R.string.platform));
                                    urlBuilder.append("=");
                                    urlBuilder.append(fragment.getString(R.string.android));
                                    webView.loadUrl(urlBuilder.toString());
                                    fragment.getEventViewModel().tokenResult.setValue(Boolean.FALSE);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                            Objects.toString(fragment.getWebViewModel().placeResult.getValue());
                            vk.a_2.b();
                            // Without a TRUE tokenResult the work is handed to ActivityTask kind 1
                            // on the main handler instead.
                            fragment.mainHandler.post(new ActivityTask(fragment, 1));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                case 1: {
                    ShareCycleWebViewFragment fragment = this.owner;
                    JSONObject tokenObj = this.payload;
                    WebView webView = fragment.webView;
                    if (webView != null) {
                        // The payload's JSON text is inserted directly as the call argument. A
                        // JSONObject's toString yields an object literal that the script receives
                        // as is.
                        webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                }
                default: {
                    ShareCycleWebViewFragment fragment = this.owner;
                    JSONObject json = this.payload;
                    LinearWebViewBinding linearWebViewBinding = fragment.binding;
                    if (linearWebViewBinding != null) {
                        if (!linearWebViewBinding.visible) {
                            vk.a_2.b();
                            JSONObject station = json.getJSONObject("Station");
                            MapViewModel eventViewModel = fragment.getEventViewModel();
                            // getString throws JSONException when Name is missing, and routeResult
                            // is then left unchanged.
                            String stationName = station.getString("Name");
                            eventViewModel.routeResult.setValue(stationName);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } catch (JSONException e) {
            // a Runnable cannot declare JSONException, so it is passed on unchecked
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
