/*
 * Suspends while emitting one Unit to the fragment's eventChannel.
 */
package app.ticket.web

import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment

suspend fun ticketWebCollectSuspend(fragment: TicketWebViewDetailDialogFragment) {
    fragment.eventChannel.emit(Unit)
}
