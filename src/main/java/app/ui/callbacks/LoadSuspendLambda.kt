package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult
import com.google.android.gms.internal.measurement.o3_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.login.m2_2
import app.login.o2_2
import app.login.x_2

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
        val noPress: x_2 = o2_2.a
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val result = o3_2.s(m2_2(scope, null, null, null, tap, noPress), continuation)
            // A suspended result is passed on so this coroutine waits to be resumed. Any other
            // result is discarded and Unit returned.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}
