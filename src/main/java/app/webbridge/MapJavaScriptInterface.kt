package app.webbridge

import android.webkit.JavascriptInterface
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointMapDialogFragment
import timber.log.Timber

/**
 * What the select-on-map page calls (as R.string.android). Calls come on the bridge thread, so each
 * one is handed to the fragment's main handler.
 */
class MapJavaScriptInterface(private val fragment: SearchDepArrPointMapDialogFragment) {

    /** The page has loaded: the mode and the known location go to it now. */
    @JavascriptInterface
    fun ncSetMapReady() {
        fragment.mainHandler.post {
            fragment.isMapReady = true
            MapDialogTokenCallback(fragment, 1).invoke("ncSetMapReady")
        }
    }

    /** Fresh tokens go back by window.jcReturnTokens. */
    @JavascriptInterface
    fun ncRequestTokens() {
        fragment.arrivalProvider.value.requestTokens(MapDialogTokenCallback(fragment, 0))
    }

    /** The point chosen on the map ({lat, lng, address, placeId}) becomes the route form's point. */
    @JavascriptInterface
    fun ncSetPlaceInfo(post: String) {
        Timber.d("ncSetPlaceInfo $post")
        fragment.mainHandler.post(ViewTaskRunnable(fragment, post, 0))
    }
}
