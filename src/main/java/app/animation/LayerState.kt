package app.animation

import androidx.compose.animation.core.Animatable

/** The animated value that animateToValue and resetValue drive, from 0. */
class LayerState {
    val animatable = Animatable(0f)
}
