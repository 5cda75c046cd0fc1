package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.foundation.gestures.detectTapGestures

// Pointer input handler: runs the tap gesture detector, whose tap handler maps the
// tap position to a character offset of the stored text layout (StateUpdateLambda kind 1).

class LoadSuspendLambda(
    val onList: MutableState<TextLayoutResult?>,
    val onChange: (Any?) -> Unit,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // The tap handler reads layouts from onList, which a kind 0 StateUpdateLambda sharing the
        // same state fills.
        val tap = StateUpdateLambda(onList, onChange, 1)
        // Suspends until the pointer input ends; only taps are handled, presses do nothing.
        scope.detectTapGestures(onTap = { tap(it) })
    }
}
