package app.web

/**
 * The ticket tabs: ongoing, scheduled and past on the MY_TICKET page (ReservedTicketListFragment),
 * previous, refunded and coupons in the past-tickets section (PreviousTicketsFragment). [path] is the tab's
 * page in the ticket web app.
 */
enum class TabType(val path: String) {
    ONGOING_TICKET("my-ticket/ongoing"),
    SCHEDULED_TICKET("my-ticket/scheduled"),
    PAST_TICKET("my-ticket/past"),
    PREVIOUS_TICKET("past-my-ticket/previous"),
    REFUNDED_TICKET("past-my-ticket/refunded"),
    COUPON("past-my-ticket/coupon"),
}
