package jp.elvorio.maasjapan.model.search.point.light

import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.search.point.Point
import com.google.gson.annotations.SerializedName

/**
 * error is set only by the callback, never read from the body.
 */
data class PointLightResultSet(
    @field:SerializedName("apiVersion") val apiVersion: String? = null,
    @field:SerializedName("engineVersion") val engineVersion: String? = null,
    @field:SerializedName("Point") val point: List<Point>? = null,
    var error: Error? = null
)
