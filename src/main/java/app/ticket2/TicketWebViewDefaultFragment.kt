/*
 * Subclass of TicketWebViewFragment that only adds a default index of zero.
 */
package app.ticket2

import jp.elvorio.emot.ui.ticket.TicketWebViewFragment

class TicketWebViewDefaultFragment : TicketWebViewFragment() {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
