/*
 * Holds an AnnotatedString, a Map and the other arguments of a z8.a_2.c call, and repeats that
 * call with whichever Composer invokes it. The composer goes after the map and before the two bit
 * fields.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

// Restart lambda: re-runs the z8.a_2.c text composable (annotated text plus a map
// argument) with the captured arguments.

class StyledMapLambda(
    val content: AnnotatedString,
    val modifier: Modifier,
    val style: TextStyle,
    val onClick: Function1<*, *>,
    val minHeight: Int,
    val enabled: Boolean,
    val maxLines: Int,
    val startIndex: Int,
    val colors: Map<*, *>,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // changedBits gains bit 0 before it is passed through a5.s_2.H, so 8 becomes 9, while
        // defaultBits and all other captured fields are forwarded untouched.
        z8.a_2.c(
            content,
            modifier,
            style,
            onClick,
            minHeight,
            enabled,
            maxLines,
            startIndex,
            colors,
            composer,
            a5.s_2.H(changedBits or 1),
            defaultBits,
        )
    }
}
