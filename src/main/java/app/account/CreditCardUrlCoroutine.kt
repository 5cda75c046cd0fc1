package app.account

import app.signup.PaymentRedirect
import data.CreditCardUrlFlowBlock
import ij.j0_2
import jp.elvorio.emot.ui.account.AccountViewModel
import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import kotlinx.coroutines.CoroutineScope

class CreditCardUrlCoroutine(private val model: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = this.model.repository
        // The five PaymentRedirect values are positional: the success, error and cancel redirects
        // come first, then language and service code.
        val request = SBPSCreditCardUrlRequest(PaymentRedirect.SBPS_CREDIT_SUCCESS.value, PaymentRedirect.SBPS_CREDIT_ERROR.value, PaymentRedirect.SBPS_CREDIT_CANCEL.value, PaymentRedirect.LANGUAGE.value, PaymentRedirect.SERVICE_CODE.value)
        vk.a_2.b()
        // Request the credit card URL on the dispatcher and collect the result into the view model
        val flow = t7.p0_2.A(lj.g_2(CreditCardUrlFlowBlock(repository, request, null)), j0_2.b)
        // The flow is collected with a ReservationTask that holds this model. The lj.g_2 block
        // gets the repository and request built above.
        lj.q_2(flow, ReservationTask(this.model, null, 0)).e(androidx.compose.material3.o_2(2, this.model))
    }
}
