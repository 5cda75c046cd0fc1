/*
 * Suspend lambda that, when run, schedules a single call on the owner's scheduler after the stored
 * delay.
 */
package app.action

import kotlinx.coroutines.CoroutineScope

/** Passes [delay] to the owner's scheduler. */
class DelayedCallCoroutine(
    val owner: ScrollHost,
    val delay: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.scheduler.scheduleOnce(delay)
    }
}
