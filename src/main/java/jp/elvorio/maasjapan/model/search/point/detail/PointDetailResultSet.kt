package jp.elvorio.maasjapan.model.search.point.detail

import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.search.point.Point
import com.google.gson.annotations.SerializedName

/**
 * The ResultSet of GET /v1/json/point/detail; error is set only by the callback.
 */
data class PointDetailResultSet(
    @field:SerializedName("apiVersion") val apiVersion: String? = null,
    @field:SerializedName("engineVersion") val engineVersion: String? = null,
    @field:SerializedName("Point") val point: Point? = null,
    var error: Error? = null
)
