package zg

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Lost names of foundation composables, called in lowered form (the arguments, the composer, the
 * change mask and the default mask, whose bit n set means argument n takes its default):
 * a is ClickableText, H is painterResource(id).
 */
object d0_2 {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @JvmStatic
    fun a(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: Function1<*, *>?, onClick: Function1<*, *>, composer: Composer, changed: Int, default: Int
    ) {
        fun given(argument: Int) = default and (1 shl argument) == 0
        val content: @Composable () -> Unit = {
            ClickableText(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2) && style != null) style else TextStyle.Default,
                if (given(3)) softWrap else true,
                if (given(4)) textOverflow(overflow) else TextOverflow.Clip,
                if (given(5)) maxLines else Int.MAX_VALUE,
                if (given(6) && onTextLayout != null) onTextLayout as (TextLayoutResult) -> Unit else ({}),
                onClick as (Int) -> Unit
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @JvmStatic
    fun H(id: Int, composer: Composer): Painter {
        var painter: Painter? = null
        val content: @Composable () -> Unit = { painter = painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return painter!!
    }

    /** TextOverflow from its value: 2 Ellipsis, 3 Visible, anything else Clip. */
    @JvmStatic
    fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
