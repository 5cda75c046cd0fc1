package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Lost name of Icon, called in lowered form: painter, content description, modifier and tint (a
 * packed colour), then the composer, the change mask and the default mask (bit n set: argument n
 * takes its default).
 */
object t0_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        fun given(argument: Int) = default and (1 shl argument) == 0
        val content: @Composable () -> Unit = {
            Icon(
                painter,
                contentDescription,
                if (given(2)) modifier ?: Modifier else Modifier,
                if (given(3)) Color(tint.toULong()) else LocalContentColor.current
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
