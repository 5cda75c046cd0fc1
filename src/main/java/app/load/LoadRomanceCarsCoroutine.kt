package app.load

import jb.ServiceHolder
import lj.f_2

class LoadRomanceCarsCoroutine(private val holder: ServiceHolder, private val index: Int) {
    suspend fun load(flow: f_2<Any>) {
        // Any exception from the fetch propagates, and nothing is emitted to the flow.
        val result = holder.api.fetchMasterBookDetail(holder.request.bookId, holder.request.bookType, index)
        flow.a(result)
    }
}
