/*
 * A place as Point's Place key holds it: id, name and description.
 */
package jp.elvorio.maasjapan.model.search.point

import com.google.gson.annotations.SerializedName

data class PointPlace(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("description") val description: String? = null
)
