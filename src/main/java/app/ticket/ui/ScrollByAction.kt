package app.ticket.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The semantics scrollBy action: starts the animated scroll by y when vertical, else by x. */
class ScrollByAction(
    val scope: CoroutineScope,
    val isVertical: Boolean,
    val scrollState: ScrollPositionState,
) : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float): Boolean {
        scope.launch(block = ScrollToEdgeContinuation(isVertical, scrollState, y, x))
        return true
    }
}
