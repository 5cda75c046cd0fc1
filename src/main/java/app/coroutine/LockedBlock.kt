package app.coroutine

import kotlinx.coroutines.sync.Mutex
import app.cognito.s2_2

// Runs the block at most once under the mutex and caches its result
class LockedBlock(
    private var block: (suspend () -> Any?)?
) {
    val mutex: Mutex = s2_2.g()
    private var result: Any? = UNINITIALIZED

    suspend fun withLock(): Any? {
        mutex.lock(null)
        try {
            if (result === UNINITIALIZED) {
                result = block!!.invoke()
                block = null
            }
            return result
        } finally {
            mutex.unlock(null)
        }
    }

    private companion object {
        // Marks a result not computed yet
        val UNINITIALIZED = Any()
    }
}
