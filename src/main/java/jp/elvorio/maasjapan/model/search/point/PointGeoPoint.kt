package jp.elvorio.maasjapan.model.search.point

import mc.b_2

/**
 * Decimal degrees of a point; the server sends them as text, read as numbers.
 */
data class PointGeoPoint(
    @field:b_2("lati_d") val latiD: Float? = null,
    @field:b_2("longi_d") val longiD: Float? = null
)
