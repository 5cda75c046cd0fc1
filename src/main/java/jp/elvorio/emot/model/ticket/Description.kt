/*
 * Holds one optional text label that Gson reads from the JSON key label.
 */
package jp.elvorio.emot.model.ticket

import com.google.gson.annotations.SerializedName

data class Description(
    @field:SerializedName("label")
    val label: String? = null
)
