package jp.elvorio.maasjapan.model.search.point.light

import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.search.point.Point
import mc.b_2

/**
 * error is set only by the callback, never read from the body.
 */
data class PointLightResultSet(
    @field:b_2("apiVersion") val apiVersion: String? = null,
    @field:b_2("engineVersion") val engineVersion: String? = null,
    @field:b_2("Point") val point: List<Point>? = null,
    var error: Error? = null
)
