/*
 * Coroutine block that suspends until the wrapped source's await() returns; the given scope is not
 * used.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

class AwaitSourceJob(@JvmField val source: AwaitableSource) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.await()
    }
}
