/*
 * Raises secondaryAnimatable to 1 linearly over 225 ms (1 × 0.15 × 1500), as long as showAlpha's
 * fade-in.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun SliderState.showSecondary() {
    secondaryAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = (1 * 0.15f * 1500).toInt(),
            easing = LinearEasing,
        ),
    )
}
