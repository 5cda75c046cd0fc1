package network.api

import jp.elvorio.maasjapan.model.user.User
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface UserApi {
    /**
     * The leading '/' makes this path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @GET("/v1/users/{id}")
    fun getUser(
        @Header("Authorization") token: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") userId: String,
        @Query("timezone") timezone: String
    ): Call<User>
}
