package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Animation state that shows its content, waits for [mutex] to complete and then hides it again.
 */
class SliderState(
    var valueRange: s0.c_2?,
    val threshold: Float,
    val enabled: Boolean,
) {
    var anchorStart: Float? = null

    var anchorEnd: Float? = null

    var dragHandler: s0.c_2? = null

    // Animatable for showing and hiding alpha content
    val fadeAnimatable = Animatable(0f)

    // Animatable for showing and hiding primary content
    val primaryAnimatable = Animatable(0f)

    // Animatable for showing and hiding secondary content
    val secondaryAnimatable = Animatable(0f)

    // Completed to let the hide animation start
    val mutex = CompletableDeferred<Unit>(null)

    // Set once the show animations have finished
    val isRunning = mutableStateOf(false)

    val hasCompleted = mutableStateOf(false)

    /**
     * Runs the show animations, waits for [mutex] and then runs the hide animation.
     */
    suspend fun settle() {
        // Both show animations run at once, and this scope returns only when both have finished.
        coroutineScope {
            launch { showAlpha() }
            launch { showSecondary() }
        }

        // Set only after both show animations end, so observers never see it during the show
        // phase.
        isRunning.value = true
        // Suspends until mutex is completed, so the hide animation never starts before that.
        mutex.await()

        coroutineScope {
            launch { hideAlpha() }
        }
    }
}
