package jp.elvorio.maasjapan.model.search.point.light

import com.google.gson.annotations.SerializedName

/**
 * The answer of GET /v1/json/point/light.
 */
data class PointLightModel(
    @field:SerializedName("ResultSet") val resultSet: PointLightResultSet? = null
)
