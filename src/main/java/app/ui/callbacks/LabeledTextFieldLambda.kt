/*
 * Stores the ten values needed to call z8.a_2.b, including a String label, and makes that call
 * each time it is invoked. The Composer it receives is placed just before the two bit fields.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

// Restart lambda: re-runs the z8.a_2.b text composable with the captured arguments.

class LabeledTextFieldLambda(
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
        // changedBits is or-ed with 1, so 4 becomes 5, and then goes through a5.s_2.H, while
        // defaultBits passes as it is.
        z8.a_2.b(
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
