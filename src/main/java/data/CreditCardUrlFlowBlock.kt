package data

import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body of the card-URL flow: one request, its URL emitted. A failed request throws out of
 * the flow, for the collector's catch.
 */
class CreditCardUrlFlowBlock(
    private val repository: ContextHolder,
    private val request: SBPSCreditCardUrlRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        collector.emit(repository.fetchCreditCardUrl(request))
    }
}
