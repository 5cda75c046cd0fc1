/*
 * Packs a receiver, four untyped arguments and a case number into a no-argument function; invoking
 * it casts each argument to the type the chosen case expects.
 */
package app.ticket

import app.ticket.ui.MapWebScreen
import app.ticket.ui.PopupOptions
import fc.u_2
import ih.c1_2
import oh.r_2
import xi.d1_2
import xi.z0_2

class LayoutRefreshAction(
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val caseIndex: Int,
) : Function0<Any?> {
    /**
     * A wrong argument type throws at invoke time, not at construction.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // Case 0 yields Unit; every other caseIndex returns whatever b returns.
        0 -> {
            (receiver as MapWebScreen).updateParameters(
                arg1 as () -> Unit, arg2 as PopupOptions, arg3 as String, arg4 as z1.j_2
            )
            Unit
        }
        else -> ((receiver as u_2).d as d1_2).b(arg1 as c1_2, vh.a_2.f(
            vh.a_2.f(
                arg2 as vh.a_2, null, false, null, (arg3 as z0_2).c()?.h(), 31
            ), null, (arg4 as r_2).e(), null, null, 59))
    }
}
