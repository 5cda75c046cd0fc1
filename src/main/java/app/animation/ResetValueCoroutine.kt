/*
 * Suspends while a LayerState's animatable returns to 0 under animationSpec.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec

internal suspend fun LayerState.resetValue(
    animationSpec: AnimationSpec<Float>,
) {
    animatable.animateTo(0f, animationSpec)
}
