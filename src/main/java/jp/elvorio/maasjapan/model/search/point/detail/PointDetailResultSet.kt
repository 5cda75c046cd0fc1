package jp.elvorio.maasjapan.model.search.point.detail

import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.search.point.Point
import mc.b_2

/**
 * The ResultSet of GET /v1/json/point/detail; error is set only by the callback.
 */
data class PointDetailResultSet(
    @field:b_2("apiVersion") val apiVersion: String? = null,
    @field:b_2("engineVersion") val engineVersion: String? = null,
    @field:b_2("Point") val point: Point? = null,
    var error: Error? = null
)
