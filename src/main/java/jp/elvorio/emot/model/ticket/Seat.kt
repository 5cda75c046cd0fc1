package jp.elvorio.emot.model.ticket

import mc.b_2

/**
 * Both values are kept as strings and may each be null on its own; callers must handle a seat with
 * a car number but no display number.
 */
data class Seat(
    @field:b_2("car_number")
    val carNumber: String? = null,
    @field:b_2("display_number")
    val displayNumber: String? = null
)
