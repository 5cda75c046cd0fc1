package network.api

import jp.elvorio.maasjapan.model.user.Profile
import model.RegisterToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These paths have no /v1 prefix, unlike MaasApi and UserApi.
 */
internal interface ProfileApi {

    @GET("/users/{id}/profile")
    fun getProfile(
        @Header("Authorization") token: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") userId: String,
        @Query("timezone") timezone: String
    ): Call<Profile>

    /**
     * POST creates and PATCH updates the same resource with the same RegisterToken body. Response
     * bodies are left untyped.
     */
    @POST("/users/{id}/profile")
    fun createProfile(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") userId: String,
        @Body parameter: RegisterToken
    ): Call<Any>

    @PATCH("/users/{id}/profile")
    fun updateProfile(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") userId: String,
        @Body parameter: RegisterToken
    ): Call<Any>
}
