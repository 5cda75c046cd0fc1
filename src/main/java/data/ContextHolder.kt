package data

import android.content.Context
import api.MaasApi
import app.api.callback.BookingRequest
import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import network.ServiceType
import remote.SbpsCreditCardUrlClient

/**
 * The account screen's repository: holds the application context and asks the app's server for
 * the card-entry page (POST /v1/sbps-credit-card-url) with the signed-in user's tokens.
 */
class ContextHolder(val context: Context) {

    suspend fun fetchCreditCardUrl(request: SBPSCreditCardUrlRequest): String {
        val session = BookingRequest.getInstance(context)
        val client = SbpsCreditCardUrlClient(BookingRequest.createRetrofit(ServiceType.BFF_NON_MIGRATED).create(MaasApi::class.java))
        return client.fetchCreditCardUrl(session.sessionId(), session.token(), request)
    }
}
