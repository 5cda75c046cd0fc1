package app.ticket.web

import android.webkit.JavascriptInterface
import demand.ModeDemandTask
import jp.elvorio.emot.CustomApplication
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import tasks.TicketTask

class TicketWebViewJsBridge (private val fragment: TicketWebViewFragment){
    @JavascriptInterface
    fun ncOpenURL(url: String) {
        Logger.debug()
        fragment.mainHandler.post(ReservationTask(fragment,url, 0))
    }

    @JavascriptInterface
    fun ncErrorOccurred(json: String) {
        Logger.debug()
        val e = Throwable(json)
        (fragment.requireActivity().application as CustomApplication).firebaseCrashlytics.recordException(e)
    }

    @JavascriptInterface
    fun ncAppVersion() {
        Logger.debug()
        fragment.mainHandler.post(TicketWebViewAction(fragment, 4))
    }

    @JavascriptInterface
    fun ncDbsUseTicket() {
        Logger.debug()
        fragment.mainHandler.post(TicketTask(4))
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
        fragment.userManager.refreshTokens(
            TicketWebViewRefreshAction(fragment, 0),
            TicketWebViewRefreshAction(fragment, 1)
        )
    }

    @JavascriptInterface
    fun ncErrorWeb(errorMessage: String) {
        // Error codes reported by the web page
        Logger.debug()
        when (errorMessage) {
            "E00000001" -> {

                fragment.mainHandler.post(androidx.activity.d_2(25, this))

            }
            "E00000002" -> fragment.userManager.refreshTokens(TicketWebViewRefreshAction(fragment, 0), TicketWebViewRefreshAction(fragment, 1))
            "E00000005" ->
                fragment.mainHandler.post(TicketWebViewAction(fragment, 3))

            "E00009999" -> fragment.showErrorMessage(fragment.getString(R.string.system_error_message))
            else -> {}
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun ncModeDemand(json: String){
        val jsonObject = JSONObject(json)
        Logger.debug()
        val id = jsonObject.getString("id")
        val masterBookingServiceId = jsonObject.getInt("master_bookingservice_id")
        fragment.mainHandler.post(
            ModeDemandTask(fragment, id, masterBookingServiceId)
        )
    }
}
