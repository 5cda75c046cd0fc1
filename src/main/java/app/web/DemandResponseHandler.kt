/*
 * Handles demand API results for DemandWebViewFragment. Mode 0 stores a token that has no error as
 * the access token and publishes it to detail. Other modes publish non-empty reservation data,
 * post a WebScriptRunnable with that data to the fragment's main-thread handler and set the
 * fragment's polling speed.
 */
package app.web

import java.text.SimpleDateFormat

import jp.elvorio.maasjapan.model.demand.Token

import timber.log.Timber

class DemandResponseHandler(private val fragment: DemandWebViewFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(objects: Any?) {
        if (this.mode == 0) {
            val token = objects as Token?
            if (token != null && token.error == null) {
                fragment.accessToken = token.token.toString()
                fragment.demandViewModel.detail.value = fragment.accessToken
            }
        } else {
            val data = objects as String
            Timber.d("getReservations Data: $data")
            if (data != "") {
                fragment.demandViewModel.reservation.value = data
                var isIdleMode = true
                fragment.handler.post(WebScriptRunnable(data, fragment, 0))
                val start = data.indexOf("latestEstimatePickUpTime")
                if (start != -1) {
                    // The timestamp value starts right after the key and its closing quote and colon
                    val time = data.substring(IntRange(start + 27, start + 24 + 27))
                    // SimpleDateFormat parses the leading date-time in the default time zone, and
                    // text that doesn't parse throws ParseException out of invoke.
                    val millis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(time).time
                    val diff = System.currentTimeMillis()
                    val minutes = (millis - diff) / 1000 / 60
                    Timber.d("minutes until pickup: $minutes")
                    // A pickup 5 minutes away gives 300000 ms, which is 5 minutes, so idle mode is
                    // turned off.
                    if (1 <= minutes && minutes < 11) {
                        isIdleMode = false
                    }
                }
                fragment.idleMode = isIdleMode
            }
        }
    }
}
