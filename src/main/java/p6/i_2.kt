/*
 * A one-argument callback whose action is picked by a, with b as its target. Case 0 copies
 * settings from a j_2 into an h_2. Every other case reads the argument as a Throwable and runs the
 * second invoke.
 */
package p6

import ij.b1_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import events.s_2

class i_2(val a: Int, val b: Any) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (a) {
            0 -> {
                // Copies every setting of the source configuration into the builder.
                val builder = p1 as h_2
                val config = b as j_2
                builder.a = config.a
                builder.b = config.b
                builder.c = config.c
                builder.d = config.d
                builder.e = config.e
                builder.f = config.f
                builder.g = config.g
                builder.h = config.h
                builder.i = config.i
                (builder as s_2).k = config.j
            }
            else -> invoke(p1 as Throwable?)
        }
    }

    fun invoke(throwable: Throwable?) {
        when (a) {
            1 -> (b as DisposableHandle).dispose()
            // A null throwable does nothing in this case.
            2 -> if (throwable != null) {
                (b as b1_2).h(CancellationException(throwable.message, throwable))
            }
            else -> (b as f_2).f()
        }
    }
}
