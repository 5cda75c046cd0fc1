/*
 * Exposes methods that the ticket page's JavaScript can call through the WebView and turns each
 * call into work for the fragment. JavaScript interface methods are called off the UI thread. For
 * that reason, most of them only log and post a ReservationTask, TicketWebViewAction or
 * ModeDemandTask to the fragment's main handler, each entry point with its own kind number. Token
 * requests and some error codes start a token refresh through TicketWebViewRefreshAction instead.
 */
package app.ticket.web

import android.webkit.JavascriptInterface
import app.home.HomeTopSentinel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class TicketWebViewJsBridge (private val fragment: TicketWebViewFragment){
    @JavascriptInterface
    fun ncOpenURL(url: String) {
        Logger.debug()
        fragment.mainHandler.post(ReservationTask(fragment,url, 0))
    }

    @JavascriptInterface
    fun ncErrorOccurred(json: String) {
        Logger.debug()
        // The raw JSON becomes the message of a Throwable, so the page's error report shows up in
        // Crashlytics as a non-fatal exception.
        val e = Throwable(json)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    @JavascriptInterface
    fun ncAppVersion() {
        Logger.debug()
        fragment.mainHandler.post(TicketWebViewAction(fragment, 4))
    }

    @JavascriptInterface
    fun ncDbsUseTicket() {
        Logger.debug()
        // Posting the EventBus event through the handler makes its delivery start on the main
        // thread.
        fragment.mainHandler.post { EventBus.getDefault().post(HomeTopSentinel()) }
    }

    @JavascriptInterface
    fun ncDbsOpenWebview(url: String) {
        Logger.debug()
        fragment.mainHandler.post(ReservationTask(fragment,url, 4))
    }

    @JavascriptInterface
    fun ncOpenTicketToExpress(url: String) {
        Logger.debug()

        fragment.mainHandler.post(ReservationTask(fragment,url, 2))
    }

    @JavascriptInterface
    fun ncOpenCoupon(json: String) {
        Logger.debug()
        try{
            // A missing url key also throws JSONException, so that call is dropped the same way as
            // malformed JSON.
            val url = JSONObject(json).run{
                getString("url")
            }
            fragment.mainHandler.post(ReservationTask(fragment,url, 1))

        }catch (ex: JSONException){
            // Malformed JSON is ignored
        }
    }

    @JavascriptInterface
    fun ncOpenPastCoupon(url: String) {
        Logger.debug()
        fragment.mainHandler.post(TicketWebViewAction(fragment, 2))
    }

    @JavascriptInterface
    fun ncOpenStampBook(json: String) {
        Logger.debug()
        try{
            val jsonObject = JSONObject(json)
            val  url = jsonObject.getString("url")
            val isPast = jsonObject.getBoolean("isPast")
            // A true isPast posts ReservationTask kind 5 and a false one posts kind 6. For
            // example, {"url":"u","isPast":false} yields kind 6.
            if(isPast){
                fragment.mainHandler.post(ReservationTask(fragment,url, 5))
            }else{
                fragment.mainHandler.post(ReservationTask(fragment,url, 6))
            }
        }catch (ex: JSONException){
            // Malformed JSON is ignored
        }
    }

    @JavascriptInterface
    fun ncOpenTicket(url: String) {
        Logger.debug()
        fragment.mainHandler.post(ReservationTask(fragment,url, 3))
    }

    @JavascriptInterface
    fun ncRequestTokens() {
        Logger.debug()
        // Unlike the other entry points, this starts the refresh directly on the calling thread.
        // The token callback posts the JavaScript reply later.
        TicketWebViewRefreshAction(fragment, 0).invoke()
    }

    @JavascriptInterface
    fun ncErrorWeb(errorMessage: String) {
        // Error codes reported by the web page
        Logger.debug()
        // Codes E00000001 and E00009999 both show the system error message. E00000002 refreshes
        // tokens, E00000005 shows the token-expiry dialog, and any other code is ignored.
        when (errorMessage) {
            "E00000001" -> {

                fragment.mainHandler.post { fragment.showMessage(fragment.getString(R.string.system_error_message)) }

            }
            "E00000002" -> TicketWebViewRefreshAction(fragment, 0).invoke()
            "E00000005" ->
                fragment.mainHandler.post(TicketWebViewAction(fragment, 3))

            "E00009999" -> fragment.mainHandler.post { fragment.showMessage(fragment.getString(R.string.system_error_message)) }
            else -> {}
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun ncModeDemand(json: String){
        // There is no catch here. Malformed JSON, or a missing id or master_bookingservice_id,
        // throws JSONException out of this method.
        val jsonObject = JSONObject(json)
        Logger.debug()
        val id = jsonObject.getString("id")
        val masterBookingServiceId = jsonObject.getInt("master_bookingservice_id")
        fragment.mainHandler.post(
            ModeDemandTask(fragment, id, masterBookingServiceId)
        )
    }
}
