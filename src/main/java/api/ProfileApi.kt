/*
 * Reads and writes one user's profile at a single path keyed by the user id: POST creates it,
 * PATCH updates it and GET reads it. The caller passes both auth headers on every call, and the
 * two writes send a RegisterToken body and answer untyped.
 */
package api

import app.token.RegisterToken
import jp.elvorio.maasjapan.model.user.Profile

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths start with '/' and have no /v1 prefix, so they resolve from the host root. Kotlin
 * callers that omit timezone on getProfile send JST.
 */
interface ProfileApi {

    // プロフィールを登録
    @POST("/users/{id}/profile")
    fun postProfile(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") id: String,
        @Body registerToken: RegisterToken
    ): Call<Any>

    // プロフィールを更新
    @PATCH("/users/{id}/profile")
    fun patchProfile(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") id: String,
        @Body registerToken: RegisterToken
    ): Call<Any>

    // プロフィールを取得
    @GET("/users/{id}/profile")
    fun getProfile(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") id: String,
        @Query("timezone") timezone: String = "JST"
    ): Call<Profile>
}
