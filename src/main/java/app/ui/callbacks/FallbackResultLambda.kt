package app.ui.callbacks

import androidx.lifecycle.h1_2
import hg.s_2
import javax.net.ssl.SSLPeerUnverifiedException

// Nullary lambda that calls a captured thunk and, depending on [kind], casts,
// unwraps or converts its result.
//
// Kinds:
//   0..5  -> the thunk's result as is
//   6, 7  -> the result cast to h1_2
//   8     -> the result, unwrapped through h() when it is a qi.a_2
//   9     -> the result converted by s_2.r1
//   other -> the result as a list, or an empty list on SSLPeerUnverifiedException

class FallbackResultLambda(
    val source: () -> Any?,                  // captured upstream value ()
    val kind: Int,
) : () -> Any? {

    /**
     * The thunk runs exactly once per call. Only the fallback branch catches, and only
     * SSLPeerUnverifiedException; a ClassCastException or any other exception propagates.
     */
    override fun invoke(): Any? = when (kind) {
        0, 1, 2, 3, 4, 5 -> source()
        6, 7 -> source() as h1_2
        // The cast to qi.m_2 comes first, so any other result type throws, even one that h() could
        // handle.
        8 -> (source() as qi.m_2).let { if (it is qi.a_2) it.h() else it }
        9 -> s_2.r1(source() as Iterable<*>)
        else -> try { source() as List<*> } catch (e: SSLPeerUnverifiedException) { emptyList<Any?>() }
    }
}
