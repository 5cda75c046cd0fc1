/*
 * A station as Point's Station key holds it: code, Name, Yomi and Type, whose text PointType's
 * type resources match.
 */
package jp.elvorio.maasjapan.model.search.point

import jp.elvorio.maasjapan.model.search.Type
import com.google.gson.annotations.SerializedName

data class PointStation(
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("Name") val name: String? = null,
    @field:SerializedName("Yomi") val yomi: String? = null,
    @field:SerializedName("Type") val type: Type? = null
)
