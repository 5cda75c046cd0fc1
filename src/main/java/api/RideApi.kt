/*
 * Fetches one ride by id, using both auth headers, and hands back the raw body as a String.
 */
package api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface RideApi {
    // 乗車情報を取得する
    @GET("/rides/{id}")
    fun getRide(
        @Header("Authorization") authorization: String,
        @Header("Access-Token") accessToken: String,
        @Path("id") id: String
    ): Call<String>
}
