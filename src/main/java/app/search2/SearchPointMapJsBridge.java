/*
 * Exposes methods that the page in the map dialog's WebView calls from JavaScript. They copy the
 * page's data into the fragment's fields and flags, and pass replies and header updates to the
 * fragment's handler as runnables. ncRequestTokens answers later: the token JSON reaches the page
 * only once the token request completes.
 */
package app.search2;

import android.webkit.JavascriptInterface;

import jp.elvorio.emot.model.home.CallResultWebNativeKey;
import jp.elvorio.emot.ui.home.search.point.SearchPointMapDialogFragment;
import jp.elvorio.maasjapan.model.search.point.SearchPointMode;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.binding.DetailBaseBinding;
import jp.elvorio.emot.model.token.TokenKey;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import api.UserManager2;

public final class SearchPointMapJsBridge {
    public final SearchPointMapDialogFragment fragment;

    public SearchPointMapJsBridge(SearchPointMapDialogFragment searchPointMapDialogFragment) {
        this.fragment = searchPointMapDialogFragment;
    }

    @JavascriptInterface
    public final void ncNearbySearch(String result) throws JSONException {
        Intrinsics.checkNotNullParameter(result, "result");
        "ncNearbySearch : ".concat(result);
        vk.a_2.b();
        // The page must send a JSON object with place id, name, address, lat and lng. A missing
        // key makes getString throw JSONException out of this call.
        JSONObject jsonObject = new JSONObject(result);
        StringBuilder sb = new StringBuilder();
        sb.append(SearchPointMode.PLACE.getValue());
        sb.append(":");
        sb.append(jsonObject.getString(CallResultWebNativeKey.PLACE_ID.getValue()));
        // placeId takes the form "<PLACE mode value>:<place id>", and click action 1 later saves
        // it to history.
        this.fragment.placeId = sb.toString();
        this.fragment.titleText = jsonObject.getString(CallResultWebNativeKey.NAME.getValue());
        this.fragment.subtitleText = jsonObject.getString(CallResultWebNativeKey.ADDRESS.getValue());
        String lat = jsonObject.getString(CallResultWebNativeKey.LAT.getValue());
        String lng = jsonObject.getString(CallResultWebNativeKey.LNG.getValue());
        // The coordinates are kept as the strings the page sent. Click action 1 reads them back
        // from searchParams when the dialog has no unique id.
        this.fragment.searchParams.put(CallResultWebNativeKey.LAT.getValue(), lat);
        this.fragment.searchParams.put(CallResultWebNativeKey.LNG.getValue(), lng);
        // Action 3 calls updateHeader once the fields above are set.
        this.fragment.handler.post(new SearchPointMapScriptRunnable(this.fragment, 3));
    }

    @JavascriptInterface
    public final void ncNearbySearchMapMoved() {
        vk.a_2.b();
        int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
        // Map moves matter only when the dialog was opened without a unique id.
        if (!Intrinsics.areEqual(this.fragment.getArgs().getUniqueId(), "")) {
            return;
        }
        // The first reported move only clears isFirstLoad. From the second move on, the detail
        // panel is expanded.
        if (this.fragment.isFirstLoad) {
            this.fragment.isFirstLoad = false;
            return;
        }
        DetailBaseBinding detailBaseBinding = this.fragment.binding;
        if (detailBaseBinding != null) {
            detailBaseBinding.setExpanded(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @JavascriptInterface
    public final void ncRequestGeoLocation() {
        vk.a_2.b();
        // Set first, so the calls below already see the map as ready.
        this.fragment.isMapReady = true;
        this.fragment.sendCurrentLocation();
        this.fragment.refreshSearchOverlay();
        this.fragment.refreshPlaceOverlay();
    }

    @JavascriptInterface
    public final void ncRequestTokens() {
        vk.a_2.b();
        UserManager2 userManager = (UserManager2) this.fragment.getLazyFirst().getValue();
        // once the tokens are fresh they are handed to the page
        userManager.requestTokens(error -> {
            JSONObject tokenObj = new JSONObject();
            try {
                tokenObj.put(TokenKey.ID_TOKEN.getValue(), userManager.getIdToken());
                tokenObj.put(TokenKey.ACCESS_TOKEN.getValue(), userManager.getAccessToken());
            } catch (JSONException e) {
                // The callback cannot throw the checked JSONException, so the exception is
                // wrapped.
                throw new IllegalStateException(e);
            }
            // Action 1 selects the jcReturnTokens branch of SearchPointMapReturnRunnable.
            this.fragment.handler.post(new SearchPointMapReturnRunnable(this.fragment, tokenObj, 1));
            return Unit.INSTANCE;
        });
    }

    @JavascriptInterface
    public final void ncSetMapReady() {
        vk.a_2.b();
        // Set before updateSearchText, so that call already sees the page as attached.
        this.fragment.isAttached = true;
        this.fragment.updateSearchText();
    }
}
