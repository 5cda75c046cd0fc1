package z8

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import zg.d0_2

/**
 * Lost names of BasicText, called in lowered form (text, modifier, style, onTextLayout, overflow,
 * softWrap, maxLines, minLines, then the composer, the change mask and the default mask, whose bit
 * n set means argument n takes its default): b and d take a String, c an AnnotatedString and its
 * inline content. G is n.sp as its packed value.
 */
object a_2 {
    @JvmStatic
    fun b(text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int) =
        c(AnnotatedString(text), modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, emptyMap<String, Any>(), composer, changed, default)

    @JvmStatic
    fun d(text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int) =
        b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, default)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(text: AnnotatedString, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, composer: Composer, changed: Int, default: Int) {
        fun given(argument: Int) = default and (1 shl argument) == 0
        val content: @Composable () -> Unit = {
            BasicText(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2) && style != null) style else TextStyle.Default,
                if (given(3)) onTextLayout as ((TextLayoutResult) -> Unit)? else null,
                if (given(4)) d0_2.textOverflow(overflow) else d0_2.textOverflow(1),
                if (given(5)) softWrap else true,
                if (given(6)) maxLines else Int.MAX_VALUE,
                if (given(7)) minLines else 1,
                if (given(8) && inlineContent != null) inlineContent as Map<String, InlineTextContent> else mapOf()
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** n.sp packed: the sp unit type in bits 32-39, the size's float bits below. */
    @JvmStatic
    fun G(size: Int): Long = (1L shl 32) or (size.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
