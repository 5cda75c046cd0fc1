package network.api

import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import jp.elvorio.maasjapan.model.ticket.MasterBookDetailResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface MaasApi {
    /**
     * Returns a Call rather than suspending, so the caller must execute or enqueue it. Both token
     * headers are sent on every request.
     */
    @DELETE("/v1/users-me")
    fun deleteUser(
        @Header("Authorization") token: String,
        @Header("Access-Token") lToken: String
    ): Call<Any>

    /**
     * The Response wrapper lets callers read non-2xx results without Retrofit throwing.
     */
    @GET("/v1/ticket-detail")
    suspend fun getTicketDetail(
        @Header("Authorization") token: String,
        @Header("Access-Token") lToken: String,
        @Query("id") ticketId: Int
    ): Response<MasterBookDetailResponse>

    @POST("/v1/sbps-credit-card-url")
    suspend fun createSbpsCreditCardUrl(
        @Header("Authorization") token: String,
        @Header("Access-Token") lToken: String,
        @Body request: SBPSCreditCardUrlRequest
    ): Response<String>
}
