/*
 * Handles two layout callbacks for a MapWebScreen popup, chosen by caseIndex.
 */
package app.ticket

import app.ticket.ui.MapWebScreen

class PopupPositionAction(
    private val owner: MapWebScreen,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val childCoordinates = p1 as g1.p_2
                // The !! throws NullPointerException when h() returns null.
                owner.updateParentBounds(childCoordinates.h()!!)
                Unit
            }

            else -> {
                // popupContentSize is replaced before updatePosition runs.
                owner.popupContentSize = z1.i_2((p1 as z1.i_2).a)
                owner.updatePosition()
                Unit
            }
        }
}
