/*
 * Keeps the arguments of one zg.d0_2.a call in fields so that the same call can be made again
 * later. Each invocation forwards every captured value, in declaration order, together with the
 * Composer it is given.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

// Restart lambda: re-runs the zg.d0_2.a text composable with the captured arguments.

class ContentSlotLambda(
    val content: AnnotatedString,
    val modifier: Modifier,
    val style: TextStyle,
    val enabled: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val leading: Function1<*, *>,
    val trailing: Function1<*, *>,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of changedBits is forced on before the value goes through a5.s_2.H, so 6 becomes 7
        // and 7 stays 7, while defaultBits is passed unchanged.
        zg.d0_2.a(
            content,
            modifier,
            style,
            enabled,
            minLines,
            maxLines,
            leading,
            trailing,
            composer,
            a5.s_2.H(changedBits or 1),
            defaultBits,
        )
    }
}
