/*
 * Holds one saved point as Gson reads it: its unique id, station or geographic point, and update
 * time.
 */
package jp.elvorio.maasjapan.model.search.history

import jp.elvorio.maasjapan.model.search.point.PointGeoPoint
import jp.elvorio.maasjapan.model.search.point.PointStation
import com.google.gson.annotations.SerializedName

/**
 * The capitalized Station and GeoPoint keys are the ones Point also reads.
 */
data class SearchHistoryMixwayPoint(
    @field:SerializedName("unique_id") val unique_id: String? = null,
    @field:SerializedName("Station") val station: PointStation? = null,
    @field:SerializedName("GeoPoint") val geoPoint: PointGeoPoint? = null,
    @field:SerializedName("updated_at") val updated_at: String? = null
)
