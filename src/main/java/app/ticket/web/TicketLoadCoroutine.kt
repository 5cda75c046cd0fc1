package app.ticket.web

import app.account.ViewModelErrorEmitter
import app.load.LoadRomanceCarsCoroutine
import app.state.SuccessResult
import jp.elvorio.emot.ui.ticket.TicketViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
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
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val load = LoadRomanceCarsCoroutine(model.repository, ticketId)

        // Build the loading flow and move it onto the background dispatcher
        val flow = flow<Any> { load.load(this) }.flowOn(Dispatchers.IO)

        // A failure reaches detailData as an ErrorResult through ViewModelErrorEmitter kind 1.
        flow.catch(ViewModelErrorEmitter(model, null, 1) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .collect { model.detailData.value = SuccessResult(it) }
    }
}
