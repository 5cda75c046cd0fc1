/*
 * Lists ten modes, each with an index equal to its ordinal and a string value, such as
 * SHARE_CYCLE's "cycle".
 */
package jp.elvorio.emot.model.home.mode

enum class Mode(val index: Int, val value: String) {
    MY_TICKET(0, "myTicket"),
    TICKET_STORE(1, "ticketStore"),
    MFITT(2, "mfitt"),
    SHARE_CYCLE(3, "cycle"),
    DEMAND(4, "aiBus"),
    ROUTE(5, "route"),
    AROUND(6, "recommend"),
    CAR_SHARE(7, "carShare"),
    RENTAL_CAR(8, "rentalCar"),
    SEARCH_PLACE(9, "searchPlace"),
}
