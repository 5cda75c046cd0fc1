/*
 * Suspends until the LayerState's animatable reaches targetValue under animationSpec.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec

internal suspend fun LayerState.animateToValue(
    targetValue: Float,
    animationSpec: AnimationSpec<Float>,
) {
    animatable.animateTo(targetValue, animationSpec)
}
