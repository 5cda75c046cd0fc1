/*
 * Supplies, when invoked, the instance that getInstance returns for the dialog's host activity:
 * BookingRequest for kind 0 and UserManager2 for any other kind.
 */
package app.belteno.dialog

import api.UserManager2
import app.api.callback.BookingRequest
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog

class ActivityResolver(
    private val dialog: AssignBelteNoDialog,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> BookingRequest.getInstance(dialog.requireActivity())
            else -> UserManager2.getInstance(dialog.requireActivity())
        }
}
