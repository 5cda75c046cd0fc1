/*
 * Declares two GET lookups of place data. One looks a place up by code and id and returns a
 * detailed model; the other looks it up by name and returns a light model. Both send only query
 * parameters, and each takes key, sessiontoken and language.
 */
package api

import jp.elvorio.maasjapan.model.search.point.detail.PointDetailModel
import jp.elvorio.maasjapan.model.search.point.light.PointLightModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PointSearchApi {

    // 地点の詳細情報を返す
    @GET("/v1/json/point/detail")
    fun getPointDetail(
        @Query("key") key: String,
        @Query("code") code: String,
        @Query("id") id: String,
        @Query("sessiontoken") sessiontoken: String,
        @Query("language") language: String
    ): Call<PointDetailModel>

    /**
     * addGooglePlace is written into the query as true or false, and cycleAllowCorporationList
     * goes out as a single string, so any list must already be joined by the caller.
     */
    @GET("/v1/json/point/light")
    fun getPointLight(
        @Query("key") key: String,
        @Query("name") name: String,
        @Query("addGooglePlace") addGooglePlace: Boolean,
        @Query("sessiontoken") sessiontoken: String,
        @Query("cycleAllowCorporationList") cycleAllowCorporationList: String,
        @Query("language") language: String
    ): Call<PointLightModel>

}
