/*
 * Registers a b_2 clause with a select. A time of zero or less sets the select's H to Unit at
 * once. A positive time schedules an ia.b_2 action after that many milliseconds, using the
 * select's context, and keeps the returned handle in c.
 */
package pj

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance

class a_2 : FunctionReferenceImpl(
    3,
    b_2::class.java,
    "register",
    "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0,
), (b_2, SelectInstance<*>, Any?) -> Unit {

    override fun invoke(clause: b_2, select: SelectInstance<*>, param: Any?) {
        val timeMillis = clause.a
        if (timeMillis <= 0L) {
            // A timeout that has already passed completes the clause at once.
            (select as f_2).H = Unit
        } else {
            val action = ia.b_2(select, clause, 14)
            val impl = select as f_2
            val context = impl.a
            impl.c = y5.y_2.P(context).p(timeMillis, action, context)
        }
    }

    companion object {
        /**
         * One shared instance.
         */
        @JvmField
        val a = a_2()
    }
}
