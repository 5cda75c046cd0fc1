package jp.elvorio.maasjapan.model.course

import com.google.gson.annotations.SerializedName

/**
 * The prefecture of a route point: its code and name.
 */
data class Prefecture(
    @field:SerializedName("code")
    var code: String? = null,
    @field:SerializedName("Name")
    var name: String? = null
)
