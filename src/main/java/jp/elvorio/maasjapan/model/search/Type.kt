/*
 * Gson model with text, detail and trainType strings, all defaulting to null, which gives the
 * class a no-argument constructor.
 */
package jp.elvorio.maasjapan.model.search

import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("text")
    var text: String? = null,

    @SerializedName("detail")
    var detail: String? = null,

    @SerializedName("trainType")
    val trainType: String? = null
)
