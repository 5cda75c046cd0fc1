package app.ticket.web

import androidx.core.os.bundleOf
import app.interop.FragmentNavigation
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment

/**
 * Opens what the store, MFITT or stamp-book page asked for, on the main thread. kind: 0 a web page
 * (TicketWebPageFragment), 1 a coupon, 2 an express ticket, 3 a ticket, 4 a DBS page and 5 a past
 * stamp book in the ticket detail dialog, 6 a stamp book (StampBookFragment).
 */
class ReservationTask(
    private val fragment: TicketWebViewFragment,
    private val url: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        val navController = FragmentNavigation.findNavController(fragment)
        when (kind) {
            0 -> navController.navigate(R.id.ticketWebPageFragment, bundleOf("url" to url))
            6 -> navController.navigate(R.id.stampBookFragment, bundleOf("url" to url))
            else -> navController.navigate(
                R.id.ticketWebViewDetailDialogFragment,
                bundleOf("url" to url, "is_print_screen" to false)
            )
        }
    }
}
