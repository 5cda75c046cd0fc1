package jp.elvorio.maasjapan.model.search.point

import mc.b_2

/**
 * One point of a point search: a station, or a place when station is null.
 */
data class Point(
    @field:b_2("Station") val station: PointStation? = null,
    @field:b_2("Place") val place: PointPlace? = null,
    @field:b_2("GeoPoint") val geoPoint: PointGeoPoint? = null
)
