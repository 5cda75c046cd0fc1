/*
 * Supplies a scope tied to the credit fragment's hosting activity: BookingRequest for callback ID
 * 0, UserManager2 for any other ID.
 */
package app.credit

import api.UserManager2
import app.api.callback.BookingRequest
import jp.elvorio.emot.ui.account.credit.CreditWebViewFragment

class CreditActivityGetter(
    private val fragment: CreditWebViewFragment,
    private val callbackId: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (callbackId) {
        0 -> BookingRequest.scopeFor(fragment.requireActivity())
        else -> UserManager2.scopeForActivity(fragment.requireActivity())
    }
}
