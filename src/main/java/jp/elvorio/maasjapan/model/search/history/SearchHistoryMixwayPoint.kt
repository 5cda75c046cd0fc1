package jp.elvorio.maasjapan.model.search.history

import jp.elvorio.maasjapan.model.search.point.PointGeoPoint
import jp.elvorio.maasjapan.model.search.point.PointStation
import mc.b_2

data class SearchHistoryMixwayPoint(
    @field:b_2("unique_id") val unique_id: String? = null,
    @field:b_2("Station") val station: PointStation? = null,
    @field:b_2("GeoPoint") val geoPoint: PointGeoPoint? = null,
    @field:b_2("updated_at") val updated_at: String? = null
)
