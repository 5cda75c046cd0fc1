/*
 * Runs a scroll animation for a ContentInViewNode in the calling coroutine, with a
 * ScrollAnimationJob bound to this coroutine's Job, and then calls resumeAndRemoveAll on its
 * requests. Whatever the outcome, the finally block clears the animating and tracking flags and
 * cancels the remaining requests with the caught CancellationException, or with null.
 */
package app.login

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class RunWithCancellationJob(@JvmField val owner: ContentInViewNode) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val animationJob = coroutineScope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            owner.isAnimationRunning = true
            owner.scrollState.scroll(ScrollAnimationJob(owner, animationJob))
            owner.requests.resumeAndRemoveAll()
        } catch (e: CancellationException) {
            cancellation = e
            throw e
        } finally {
            owner.isAnimationRunning = false
            owner.requests.cancelAndRemoveAll(cancellation)
            owner.trackingFocusedChild = false
        }
    }
}
