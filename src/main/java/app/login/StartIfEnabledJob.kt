/*
 * Does nothing when the drag manager is disabled; otherwise it runs a SessionJob in a new
 * coroutineScope, which returns only after all of its children finish.
 */
package app.login

import kotlinx.coroutines.coroutineScope
import pointer.PointerInputScope

class StartIfEnabledJob(@JvmField val manager: DragGestureNode) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(session: PointerInputScope) {
        if (!manager.enabled) {
            return
        }
        coroutineScope(
            SessionJob(
                session,
                manager,
            ),
        )
    }
}
