package app.ticket.web

import androidx.compose.material3.o_2
import app.account.ViewModelErrorEmitter
import app.load.LoadRomanceCarsCoroutine
import ij.j0_2
import jp.elvorio.emot.ui.ticket.TicketViewModel
import lj.g_2
import lj.q_2
import app.coroutine.p0_2

/**
 * Each run builds its own load for ticketId against the model's repository, so separate calls
 * share no flow.
 */
class TicketLoadCoroutine(
    private val model: TicketViewModel,
    private val ticketId: Int
) {
    suspend fun run() {
        val load = LoadRomanceCarsCoroutine(model.repository, ticketId, null)

        // Build the loading flow and move it onto the background dispatcher
        val flow = p0_2.A(g_2(load), j0_2.b)

        q_2(flow, ViewModelErrorEmitter(model, null, 1)).e(o_2(3, model))
    }
}
