package app.ticket.web

import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment

/**
 * The page asked for the on-demand bus of booking [id] (service [masterBookingServiceId]): the home
 * screen is told to show the DEMAND mode, as the ticket detail dialog does.
 */
class ModeDemandTask(
    private val fragment: TicketWebViewFragment,
    val id: String,
    val masterBookingServiceId: Int
) : Runnable {
    override fun run() {
        fragment.eventViewModel.recommendShown.value = Mode.DEMAND.value
    }
}
