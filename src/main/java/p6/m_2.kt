/*
 * Yields an e_2 picked by a: 0 and 1 call o_2's function a with n6.e_2.c or n6.e_2.d, and any
 * other value returns b unchanged.
 */
package p6

import kotlin.jvm.internal.Lambda

class m_2(val a: Int, val b: Any) : Lambda<Any>(0), () -> Any {

    fun a(): e_2 {
        return when (a) {
            0 -> {
                val engine = ((b as o_2).a as (Any?) -> Any?).invoke(n6.e_2.c) as e_2
                // A b_2 engine is wrapped in q6.d_2 unless it already is one.
                if (engine !is q6.d_2 && engine is b_2) q6.d_2(engine) else engine
            }
            1 -> {
                val engine = ((b as o_2).a as (Any?) -> Any?).invoke(n6.e_2.d) as e_2
                if (engine !is q6.d_2 && engine is b_2) q6.d_2(engine) else engine
            }
            else -> b as e_2
        }
    }

    override fun invoke(): Any = a()
}
