package jp.elvorio.maasjapan.model.search.point

import com.google.gson.annotations.SerializedName

/**
 * Decimal degrees of a point; the server sends them as text, read as numbers.
 */
data class PointGeoPoint(
    @field:SerializedName("lati_d") val latiD: Float? = null,
    @field:SerializedName("longi_d") val longiD: Float? = null
)
