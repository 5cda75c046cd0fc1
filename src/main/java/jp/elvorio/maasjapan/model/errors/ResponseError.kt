/*
 * Gson model of an error reply carrying error and message strings.
 */
package jp.elvorio.maasjapan.model.errors

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @field:SerializedName("error")
    val error: String,
    @field:SerializedName("message")
    val message: String
)
