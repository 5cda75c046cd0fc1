package app.coroutine

import kotlinx.coroutines.sync.Mutex

// Runs the block at most once under the mutex and caches its result
class LockedBlock(
    private var block: (suspend () -> Any?)?
) {
    val mutex: Mutex = Mutex()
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
