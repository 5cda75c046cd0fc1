package jp.elvorio.maasjapan.model.search.point

import com.google.gson.annotations.SerializedName

/**
 * One point of a point search: a station, or a place when station is null.
 */
data class Point(
    @field:SerializedName("Station") val station: PointStation? = null,
    @field:SerializedName("Place") val place: PointPlace? = null,
    @field:SerializedName("GeoPoint") val geoPoint: PointGeoPoint? = null
)
