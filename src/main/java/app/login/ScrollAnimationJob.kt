/*
 * Sets the node's animation state to the computed scroll delta, then calls animateToZero with a
 * kind-4 NodeCallback and a kind-0 CallbackHandler, which scrolls the ScrollScope and cancels the
 * given Job when a scroll is not fully consumed.
 */
package app.login

import callbacks.NodeCallback
import kotlinx.coroutines.Job

class ScrollAnimationJob(
    @JvmField val owner: ContentInViewNode,
    @JvmField val scope: Job,
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scrollScope: ScrollScope) {
        owner.animationState.value = owner.calculateScrollDelta()
        val block = CallbackHandler(
            owner,
            scrollScope,
            scope,
            0,
        )
        val block2 = NodeCallback(4, owner)
        owner.animationState.animateToZero(
            block,
            block2
        )
    }
}
