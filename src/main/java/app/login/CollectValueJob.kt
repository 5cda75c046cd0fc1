/*
 * When the coroutine runs, it reads the state's current value as a TimedTask and starts it with
 * the stored delay.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import runtime.State

class CollectValueJob(
    @JvmField val stateHolder: State<*>,
    @JvmField val delayMillis: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (stateHolder.value as TimedTask).start(delayMillis)
    }
}
