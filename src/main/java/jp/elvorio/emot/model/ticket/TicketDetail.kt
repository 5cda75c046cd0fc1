package jp.elvorio.emot.model.ticket

import mc.b_2

/**
 * A label/value pair; either side may be null, and the default instance has neither.
 */
data class TicketDetail(
    @field:b_2("label") val label: String? = null,
    @field:b_2("value") val value: String? = null
)
