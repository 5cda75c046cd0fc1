/*
 * Maps one ticket JSON object onto Kotlin properties through Gson field names. Plain string fields
 * sit beside label-and-value TicketDetail entries and lists of Seat and Description. Every
 * property is nullable and defaults to null, so a key absent from the JSON leaves null.
 */
package jp.elvorio.emot.model.ticket

import com.google.gson.annotations.SerializedName

/**
 * Times and counts are typed String, so any arithmetic needs parsing first. The single seat string
 * sits beside a seats list of per-car entries.
 */
data class Ticket(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("boarding_date") val boardingDate: TicketDetail? = null,
    @field:SerializedName("train_name") val trainName: TicketDetail? = null,
    @field:SerializedName("time") val time: String? = null,
    @field:SerializedName("departure_at") val departureAt: String? = null,
    @field:SerializedName("arrival_at") val arrivalAt: String? = null,
    @field:SerializedName("from_station_name") val fromStationName: String? = null,
    @field:SerializedName("to_station_name") val toStationName: String? = null,
    @field:SerializedName("count") val count: String? = null,
    @field:SerializedName("adult_count") val adultCount: TicketDetail? = null,
    @field:SerializedName("child_count") val childCount: TicketDetail? = null,
    @field:SerializedName("seat_attribute") val seatAttribute: TicketDetail? = null,
    @field:SerializedName("seat") val seat: String? = null,
    @field:SerializedName("seats") val seats: List<Seat>? = null,
    @field:SerializedName("limited_express_ticket_id") val limitedExpressTicketId: TicketDetail? = null,
    @field:SerializedName("description") val description: List<Description>? = null
)
