/*
 * Fetches the detail for one index with the holder's session and token, then emits it to the
 * collector.
 */
package app.load

import kotlinx.coroutines.flow.FlowCollector
import service.ServiceHolder

class LoadRomanceCarsCoroutine(private val holder: ServiceHolder, private val index: Int) {
    suspend fun load(flow: FlowCollector<Any>) {
        val result = holder.api.fetchMasterBookDetail(holder.request.sessionId(), holder.request.token(), index)
        // A null result throws instead of emitting.
        flow.emit(result ?: throw IllegalStateException("no ticket detail for $index"))
    }
}
