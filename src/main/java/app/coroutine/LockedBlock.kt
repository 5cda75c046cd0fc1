package app.coroutine

import app.ticket.ui.DemandViewModel
import qj.d_2
import app.cognito.s2_2

// Runs the block at most once under the mutex and caches its result
class LockedBlock(
    private var block: (suspend () -> Any?)?
) {
    val mutex: d_2 = s2_2.g()
    private var result: Any? = DemandViewModel.UNINITIALIZED

    suspend fun withLock(): Any? {
        mutex.d(null)
        try {
            if (result === DemandViewModel.UNINITIALIZED) {
                result = block!!.invoke()
                block = null
            }
            return result
        } finally {
            mutex.e(null)
        }
    }
}
