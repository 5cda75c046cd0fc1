/*
 * Reacts to true/false results and URL values from a ticket detail dialog, using the kind number
 * given at construction. For kinds 0 and 1, a true result posts a dialog runnable and resets the
 * matching flag to false. For other kinds, a non-null URL posts a web action and clears the third
 * result.
 */
package app.ticket.web

import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import logging.Logger

class TicketDetailCallback(
    private val fragment: TicketWebViewDetailDialogFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> handleResult(p1 as Boolean)
            // Kind 1 also goes through handleResult. There the else branch picks runnable 21 and
            // secondResult.
            1 -> handleResult(p1 as Boolean)
            else -> {
                val url = p1 as String?
                Logger.debug()
                // A null URL posts nothing and leaves thirdResult as it is.
                if (url != null) {
                    fragment.mainHandler.post(TicketWebActionTask(fragment, url, 12))
                    fragment.stateModel.thirdResult.value = null
                }
            }
        }
        return Unit
    }

    fun handleResult(result: Boolean) {
        when (kind) {
            0 -> {
                Logger.debug()
                if (result) {
                    fragment.mainHandler.post(TicketDialogRunnable(fragment, 20))
                    fragment.stateModel.firstResult.value = false
                }
            }
            else -> {
                Logger.debug()
                if (result) {
                    fragment.mainHandler.post(TicketDialogRunnable(fragment, 21))
                    fragment.stateModel.secondResult.value = false
                }
            }
        }
    }
}
