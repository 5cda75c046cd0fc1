package service

import android.content.Context
import api.MaasApi
import app.api.callback.BookingRequest
import jp.elvorio.maasjapan.model.ticket.MasterBookDetailResponse
import network.ServiceType

/**
 * The ticket requests of the signed-in user, with the tokens BookingRequest keeps.
 */
class ServiceHolder(private val context: Context) {

    /** GET /v1/ticket-detail?id=ticketId; throws on a failed call or an error answer. */
    suspend fun fetchMasterBookDetail(ticketId: Int): MasterBookDetailResponse {
        val request = BookingRequest.getInstance(context)
        val api = BookingRequest.createRetrofit(ServiceType.BFF_NON_MIGRATED).create(MaasApi::class.java)
        val response = api.getTicketDetail(request.idToken, request.accessToken, ticketId)
        return response.body() ?: throw IllegalStateException("ticket-detail ${response.code()}")
    }
}
