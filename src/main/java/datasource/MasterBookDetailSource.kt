package datasource

import jp.elvorio.maasjapan.model.ticket.MasterBookDetailResponse

/**
 * Where a ticket's detail comes from (remote.MasterBookDetailClient: GET /v1/ticket-detail).
 */
interface MasterBookDetailSource {
    suspend fun fetchMasterBookDetail(userId: String, token: String, ticketId: Int): MasterBookDetailResponse?
}
