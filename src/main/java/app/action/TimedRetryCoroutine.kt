package app.action

import kotlinx.coroutines.CoroutineScope
import unit.TimeConstants

/**
 * Passes [delay] to the owner's scheduler together with the zero value;
 * [swapped] decides which of the two arguments comes first.
 */
class TimedRetryCoroutine(
    val swapped: Boolean,
    val owner: ScrollHost,
    val delay: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * When swapped is false the call is (zero, delay), and when it is true it is (delay, zero).
     * The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!swapped) {
            owner.scheduler.schedule(TimeConstants.zero, delay)
        } else {
            owner.scheduler.schedule(delay, TimeConstants.zero)
        }
    }
}
