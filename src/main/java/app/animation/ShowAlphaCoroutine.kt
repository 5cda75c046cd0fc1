/*
 * Fades a SliderState's fadeAnimatable in; settle launches this beside showSecondary in one
 * coroutineScope and goes on only once both finish.
 */
package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Animates fadeAnimatable to 1 over 225 ms (1 × 0.15 × 1500), easing out.
 */
internal suspend fun SliderState.showAlpha() {
    fadeAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = (1 * 0.15f * 1500).toInt(),
            easing = FastOutSlowInEasing,
        ),
    )
}
