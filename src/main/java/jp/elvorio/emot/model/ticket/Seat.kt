/*
 * Gson-mapped seat position: a car number and a displayed seat number, both optional strings.
 */
package jp.elvorio.emot.model.ticket

import com.google.gson.annotations.SerializedName

data class Seat(
    @field:SerializedName("car_number")
    val carNumber: String? = null,
    @field:SerializedName("display_number")
    val displayNumber: String? = null
)
