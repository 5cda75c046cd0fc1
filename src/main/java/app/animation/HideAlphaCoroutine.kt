/*
 * Fades a SliderState's fadeAnimatable to 0 linearly over 150 ms, since 1 × 0.1 × 1500 = 150.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun SliderState.hideAlpha() {
    fadeAnimatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = (1 * 0.1f * 1500).toInt(),
            easing = LinearEasing,
        ),
    )
}
