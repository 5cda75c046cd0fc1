/*
 * Delivers tokens to the page. Kind 0 first requests fresh tokens and routes the result to
 * TicketWebViewResultHandler kind 0, while other kinds post the token reply directly.
 */
package app.ticket.web

import jp.elvorio.emot.ui.ticket.TicketWebViewFragment

class TicketWebViewRefreshAction(
    private val fragment: TicketWebViewFragment,
    private val kind: Int
) : Function0<Unit> {
    fun execute() {
        when (kind) {
            0 -> fragment.userManager.requestTokens { TicketWebViewResultHandler(fragment, 0)(it) }
            else -> fragment.mainHandler.post(TicketWebViewAction(fragment, 0))
        }
    }

    override fun invoke() {
        execute()
    }
}
