/*
 * Returns the BookingRequest instance for callback ID 0, or else the UserManager2 instance, each
 * looked up for the planning fragment's hosting activity.
 */
package app.planning

import api.UserManager2
import app.api.callback.BookingRequest
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment

class PlanningActivityGetter(
    private val fragment: PlanningWebViewFragment,
    private val callbackId: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (callbackId) {
        0 -> BookingRequest.getInstance(fragment.requireActivity())
        else -> UserManager2.getInstance(fragment.requireActivity())
    }
}
