/*
 * Suspend block that scrolls by one of two stored offsets with a default spring: startOffset when
 * useStartOffset is true, otherwise endOffset.
 */
package app.ticket.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

class ScrollToEdgeContinuation(
    val useStartOffset: Boolean,
    val scrollState: ScrollPositionState,
    val startOffset: Float,
    val endOffset: Float,
) : suspend (CoroutineScope) -> Unit {

    /**
     * animateScrollBy suspends until the animation ends, and scrollState must also be a
     * ScrollableState or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (useStartOffset) {
            (scrollState as ScrollableState).animateScrollBy(startOffset, spring())
        } else {
            (scrollState as ScrollableState).animateScrollBy(endOffset, spring())
        }
    }
}
