package jp.elvorio.emot.model.ticket

import mc.b_2

/**
 * Every property defaults to null, so a partly filled ticket still builds. Counts are strings, not
 * numbers. Some fields are plain strings, others TicketDetail pairs. Seat and seats sit side by
 * side, a single string and a list, each independently nullable, so callers may need to check
 * both.
 */
data class Ticket(
    @field:b_2("title") val title: String? = null,
    @field:b_2("boarding_date") val boardingDate: TicketDetail? = null,
    @field:b_2("train_name") val trainName: TicketDetail? = null,
    @field:b_2("time") val time: String? = null,
    @field:b_2("departure_at") val departureAt: String? = null,
    @field:b_2("arrival_at") val arrivalAt: String? = null,
    @field:b_2("from_station_name") val fromStationName: String? = null,
    @field:b_2("to_station_name") val toStationName: String? = null,
    @field:b_2("count") val count: String? = null,
    @field:b_2("adult_count") val adultCount: TicketDetail? = null,
    @field:b_2("child_count") val childCount: TicketDetail? = null,
    @field:b_2("seat_attribute") val seatAttribute: TicketDetail? = null,
    @field:b_2("seat") val seat: String? = null,
    @field:b_2("seats") val seats: List<Seat>? = null,
    @field:b_2("limited_express_ticket_id") val limitedExpressTicketId: TicketDetail? = null,
    @field:b_2("description") val description: List<Description>? = null
)
