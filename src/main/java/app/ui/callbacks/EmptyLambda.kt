package app.ui.callbacks

import androidx.compose.ui.text.TextLayoutResult

// Text layout callback that does nothing.
object EmptyLambda : (TextLayoutResult) -> Unit {
    /**
     * This object holds no state, so one shared instance can serve every caller as a no-op.
     */
    override fun invoke(result: TextLayoutResult) {}
}
