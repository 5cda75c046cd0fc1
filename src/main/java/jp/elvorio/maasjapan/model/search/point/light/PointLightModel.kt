package jp.elvorio.maasjapan.model.search.point.light

import mc.b_2

/**
 * The answer of GET /v1/json/point/light.
 */
data class PointLightModel(
    @field:b_2("ResultSet") val resultSet: PointLightResultSet? = null
)
