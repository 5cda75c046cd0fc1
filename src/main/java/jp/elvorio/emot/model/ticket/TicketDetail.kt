/*
 * Pairs an optional display label with its optional value, both read by Gson.
 */
package jp.elvorio.emot.model.ticket

import com.google.gson.annotations.SerializedName

data class TicketDetail(
    @field:SerializedName("label") val label: String? = null,
    @field:SerializedName("value") val value: String? = null
)
