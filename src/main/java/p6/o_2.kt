/*
 * Holds the m_2 that yields an e_2 and a p_2 state.
 */
package p6

import kotlin.jvm.internal.FunctionReferenceImpl

class o_2 {
    var a: FunctionReferenceImpl = l_2.a
    var b: m_2 = m_2(0, this)
    var c: p_2 = p_2.NOT_INITIALIZED

    /**
     * Wraps whatever e_2 the current supplier yields in a new q_2.
     */
    fun a(): q_2 {
        return q_2(b.invoke() as e_2)
    }

    fun b(engine: e_2?) {
        // The first call moves NOT_INITIALIZED to INITIALIZED; every later call gives
        // EXPLICIT_ENGINE, whether engine is null or not.
        c = when (c) {
            p_2.NOT_INITIALIZED -> p_2.INITIALIZED
            else -> p_2.EXPLICIT_ENGINE
        }
        b = if (engine == null) {
            a = n_2.a
            m_2(1, this)
        } else {
            m_2(2, engine)
        }

        engine?.p()
    }
}
