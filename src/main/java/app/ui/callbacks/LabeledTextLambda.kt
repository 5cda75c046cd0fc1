/*
 * Captures a String label, a modifier, a style, a click function and four further values, and on
 * each invocation calls z8.a_2.d with them in the same order, adding the supplied Composer.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

// Restart lambda: re-runs the z8.a_2.d text composable with the captured arguments.

class LabeledTextLambda(
    val label: String,
    val modifier: Modifier,
    val style: TextStyle,
    val onClick: Function1<*, *>,
    val minHeight: Int,
    val enabled: Boolean,
    val maxLines: Int,
    val startIndex: Int,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 means an even changedBits such as 2 reaches a5.s_2.H as 3, while an odd
        // value arrives unchanged.
        z8.a_2.d(
            label,
            modifier,
            style,
            onClick,
            minHeight,
            enabled,
            maxLines,
            startIndex,
            composer,
            a5.s_2.H(changedBits or 1),
            defaultBits,
        )
    }
}
