/*
 * Turns observed values into WebView actions for a MapWebViewFragment, with the constructor's type
 * code choosing the branch. Type 0 builds a JSONObject and types 3 and higher forward one; both
 * post it in a ScriptCallRunnable on the fragment's main handler. Types 1 and 2 pass a Boolean to
 * onBooleanChanged.
 */
package app.map.bridge

import android.view.View
import app.api.callback.BookingRequest
import app.logging.Logger
import jp.elvorio.emot.model.token.TokenKey
import org.json.JSONObject

/**
 * Callback shared by several observers of [MapWebViewFragment]; [type] selects the handled event.
 */
class MapEventHandler(
    private val type: Int,
    private val fragment: MapWebViewFragment
) : (Any?) -> Unit {

    /**
     * Type 1 shows either the WebView or the icon image, never both; every other type writes the
     * value to isOffline.
     */
    fun onBooleanChanged(value: Boolean) {
        when (type) {
            1 -> if (value) {
                fragment.binding.webView.visibility = View.GONE
                fragment.binding.iconImage.visibility = View.VISIBLE
            } else {
                fragment.binding.webView.visibility = View.VISIBLE
                fragment.binding.iconImage.visibility = View.GONE
            }
            else -> fragment.isOffline = value
        }
    }

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val json = JSONObject().apply {
                    // The first read of bookingRequest.value runs ActivityLazyProvider, which
                    // calls requireActivity, so this throws if the fragment is detached.
                    put(TokenKey.ID_TOKEN.value, (fragment.bookingRequest.value as BookingRequest).idToken)
                    put(TokenKey.ACCESS_TOKEN.value, (fragment.bookingRequest.value as BookingRequest).accessToken)
                }
                Logger.debug()
                fragment.mainHandler.post(ScriptCallRunnable(fragment, json, 7))
            }
            // A null value throws here because of the non-null Boolean cast.
            1 -> onBooleanChanged(value as Boolean)
            2 -> onBooleanChanged(value as Boolean)
            else -> {
                val json = value as JSONObject?
                Logger.debug()
                fragment.mainHandler.post(ScriptCallRunnable(fragment, json, 8))
            }
        }
    }
}
