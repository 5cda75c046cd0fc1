package app.ticket.web

import app.load.LoadRomanceCarsCoroutine
import app.state.ErrorResult
import app.state.SuccessResult
import jp.elvorio.emot.ui.ticket.TicketViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each run builds its own load for ticketId against the model's repository, so separate calls
 * share no flow.
 */
class TicketLoadCoroutine(
    private val model: TicketViewModel,
    private val ticketId: Int
) {
    suspend fun run() {
        val load = LoadRomanceCarsCoroutine(model.repository, ticketId)

        // Build the loading flow and move it onto the background dispatcher
        val flow = flow<Any> { load.load(this) }.flowOn(Dispatchers.IO)

        flow.catch { model.detailData.value = ErrorResult(it) }.collect { model.detailData.value = SuccessResult(it) }
    }
}
