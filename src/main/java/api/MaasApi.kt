package api

import app.token.RegisterToken
import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import jp.elvorio.maasjapan.model.demand.Token
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel
import jp.elvorio.maasjapan.model.search.ticket.SearchWordModel
import jp.elvorio.maasjapan.model.ticket.MasterBookDetailResponse
import jp.elvorio.maasjapan.model.user.User

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Authenticated calls take the Authorization and Access-Token headers as arguments on every call,
 * so nothing here adds them. searchWord is the only method sent without either header. Paths start
 * with '/', so Retrofit resolves them from the host root and drops any path on the base URL. Most
 * paths carry a /v1 prefix; getReservation does not. Call<Any> marks responses whose body is read
 * untyped, and getReservation returns its body as a String. Both POST methods send a RegisterToken
 * body together with an explicit Content-Type header. getTicketDetail and createSbpsCreditCardUrl
 * suspend and answer a Response, so callers read non-2xx results without Retrofit throwing.
 */
interface MaasApi {

    // ユーザーを削除
    /**
     * Returns a Call rather than suspending, so the caller must execute or enqueue it. Both token
     * headers are sent on every request.
     */
    @DELETE("/v1/users-me")
    fun deleteUser(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String
    ): Call<Any>

    // ユーザー情報を取得
    /**
     * The leading '/' makes this path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @GET("/v1/users/{id}")
    fun getUser(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") id: String,
        @Query("timezone") timezone: String
    ): Call<User>

    /*****************************************************************
     *START 検索
     ****************************************************************/
    // 検索するワードを入力して検索結果を返す
    @GET("/v1/search-word")
    fun searchWord(
        @Query("query") query: String,
        @Query("sessiontoken") sessiontoken: String,
        @Query("language") language: String
    ): Call<SearchWordModel>

    /*****************************************************************
     *END 検索
     ****************************************************************/

    /*****************************************************************
     *START 検索履歴
     ****************************************************************/
    // 検索クエリを履歴に送信する
    @POST("/v1/search-history")
    fun postSearchHistory(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Body registerToken: RegisterToken
    ): Call<Any>

    // 検索履歴をリストにして返す
    @GET("/v1/search-history")
    fun getSearchHistory(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Query("language") language: String
    ): Call<SearchHistoryModel>

    // 検索履歴を削除
    @DELETE("/v1/search-history")
    fun deleteSearchHistory(
        @Query("unique_id") unique_id: String,
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String
    ): Call<Any>

    /*****************************************************************
     *END 検索履歴
     ****************************************************************/

    // デマンドトークンを取得
    @GET("/v1/demand-token")
    fun getDemandToken(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Query("master_bookingservice_id") masterBookingServiceID: Int
    ): Call<Token>

    // 位置情報ログを送信
    @POST("/v1/geolocation-logs")
    fun postGeolocationLogs(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Body registerToken: RegisterToken
    ): Call<Any>

    // 予約情報を取得
    @GET("/reservations/{id}")
    fun getReservation(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") id: String
    ): Call<String>

    // チケット詳細を取得
    /**
     * The Response wrapper lets callers read non-2xx results without Retrofit throwing.
     */
    @GET("/v1/ticket-detail")
    suspend fun getTicketDetail(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Query("id") ticketId: Int
    ): Response<MasterBookDetailResponse>

    // クレジットカード登録ページのURLを作成
    @POST("/v1/sbps-credit-card-url")
    suspend fun createSbpsCreditCardUrl(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Body request: SBPSCreditCardUrlRequest
    ): Response<String>
}
