/*
 * Holds one clause registered with an f_2: its key a, its blocks, and in g the handle stored when
 * it registered.
 */
package pj

import androidx.emoji2.text.t_2
import kotlinx.coroutines.DisposableHandle
import app.reflect.w_2

class d_2(
    val i: f_2,
    val a: Any?,
    val b: Function3<*, *, *, *>,
    val c: Function3<*, *, *, *>,
    d: t_2,
    e: mg.h_2,
    val f: Function3<*, *, *, *>?,
) {
    var g: Any? = null
    val d: Any? = d
    val e: Any? = e
    /**
     * Starts at -1 until an index is stored.
     */
    var h: Int = -1

    /**
     * A w_2 handle gets h together with i.a, and any other handle is disposed if it is a
     * DisposableHandle. A null g does nothing.
     */
    fun a() {
        val handle = g
        if (handle is w_2) {
            handle.g(h, i.a)
        } else {
            val disposable = handle as? DisposableHandle
            disposable?.dispose()
        }
    }

    // A clause without a parameter runs its block with the continuation alone.
    fun b(argument: Any?, continuation: mg.c_2): Any? {
        val block = e
        return if (d === y5.d2_2.h) {
            (block as Function1<Any?, Any?>).invoke(continuation)
        } else {
            (block as Function2<Any?, Any?, Any?>).invoke(argument, continuation)
        }
    }
}
