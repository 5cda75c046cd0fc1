/*
 * Fetches a ticket's master book detail through getTicketDetail and returns the response body cast
 * to MasterBookDetailResponse, or null when there is no body.
 */
package remote

import datasource.MasterBookDetailSource
import jp.elvorio.maasjapan.model.ticket.MasterBookDetailResponse
import api.MaasApi

class MasterBookDetailClient(
    private val service: MaasApi
) : MasterBookDetailSource {

    override suspend fun fetchMasterBookDetail(
        userId: String,
        token: String,
        ticketId: Int
    ): MasterBookDetailResponse? {
        val response = service.getTicketDetail(userId, token, ticketId)
        return response.body() as MasterBookDetailResponse?
    }
}
