/*
 * Launches DragEventsJob undispatched, so it runs at once until its first suspension, and then
 * waits for pointer events through PointerEventsJob on the same manager. If only the pointer wait
 * is cancelled, the method returns normally and the launched job stays in the scope.
 */
package app.login

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pointer.PointerInputNode
import pointer.PointerInputScope

class SessionJob(
    @JvmField val session: PointerInputScope,
    @JvmField val manager: DragGestureNode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = DragEventsJob(manager))
        try {
            (session as PointerInputNode).awaitPointerEventScope(
                PointerEventsJob(manager, scope)
            )
        } catch (e: CancellationException) {
            // Only rethrow when the surrounding scope itself was cancelled.
            if (!scope.isActive) {
                throw e
            }
        }
    }
}
