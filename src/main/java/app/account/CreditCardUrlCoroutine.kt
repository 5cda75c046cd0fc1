package app.account

import app.signup.PaymentRedirect
import app.state.SuccessResult
import data.CreditCardUrlFlowBlock
import jp.elvorio.emot.ui.account.AccountViewModel
import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class CreditCardUrlCoroutine(private val model: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = this.model.repository
        // The five PaymentRedirect values are positional: the success, error and cancel redirects
        // come first, then language and service code.
        val request = SBPSCreditCardUrlRequest(PaymentRedirect.SBPS_CREDIT_SUCCESS.value, PaymentRedirect.SBPS_CREDIT_ERROR.value, PaymentRedirect.SBPS_CREDIT_CANCEL.value, PaymentRedirect.LANGUAGE.value, PaymentRedirect.SERVICE_CODE.value)
        vk.a_2.b()
        // Request the credit card URL on the dispatcher and collect the result into the view model
        val flow = flow(CreditCardUrlFlowBlock(repository, request, null)).flowOn(Dispatchers.IO)
        // The URL goes to the view model's channel as a SuccessResult; a failure, as an ErrorResult
        // (ViewModelErrorEmitter kind 0).
        flow.onEach { url -> this.model.eventChannel.postValue(SuccessResult(url)) }
            .catch(ViewModelErrorEmitter(model, null, 0) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .collect()
    }
}
