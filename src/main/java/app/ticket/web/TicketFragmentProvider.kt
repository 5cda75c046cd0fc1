/*
 * Supplies a singleton from the fragment's activity: mode 0 yields the BookingRequest instance,
 * and any other mode the UserManager2 instance.
 */
package app.ticket.web

import api.UserManager2
import app.api.callback.BookingRequest
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment

class TicketFragmentProvider(
    private val fragment: TicketWebPageFragment,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> BookingRequest.getInstance(fragment.requireActivity())
            else -> UserManager2.getInstance(fragment.requireActivity())
        }
    }
}
