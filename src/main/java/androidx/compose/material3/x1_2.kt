/*
 * Calls Material3 Text from a lowered call site. Each argument is used only when its bit in the
 * default mask is clear; otherwise Text's own default is put in its place. Packed colours become
 * Color, packed text units are decoded by textUnit, and overflow picks Ellipsis for 2, Visible for
 * 3 and Clip for anything else. The call runs as a composable lambda invoked with the given
 * composer.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Lost name of Text, called in lowered form: Text's 17 arguments (colours and text units as their
 * packed values), then the composer, the two change masks and the default mask, whose bit n set
 * means argument n takes its default.
 */
object x1_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        // True when argument's bit is clear. For example, default = 6 (bits 1 and 2 set) makes
        // modifier and color fall back to Modifier and Color.Unspecified, while text is still
        // used.
        fun given(argument: Int) = default and (1 shl argument) == 0
        // A null onTextLayout or style falls back to its default even when its bit is clear.
        val content: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            Text(
                text,
                if (given(1)) modifier ?: Modifier else Modifier,
                if (given(2)) Color(color.toULong()) else Color.Unspecified,
                if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
                if (given(4)) fontStyle as FontStyle? else null,
                if (given(5)) fontWeight as FontWeight? else null,
                if (given(6)) fontFamily as FontFamily? else null,
                if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                if (given(8)) textDecoration as TextDecoration? else null,
                if (given(9)) textAlign as TextAlign? else null,
                if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
                if (given(11) && overflow == 2) TextOverflow.Ellipsis else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
                if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1,
                if (given(15) && onTextLayout != null) onTextLayout as (TextLayoutResult) -> Unit else ({}),
                if (given(16) && style != null) style as TextStyle else LocalTextStyle.current
            )
        }
        // The cast lets the lambda run on the caller's composer with a change mask of 0, so
        // neither changed nor changed1 reaches Text.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A text unit from its packed value: the unit type in bits 32-39 (1 sp, 2 em), the size in the low bits. */
    private fun textUnit(packed: Long): TextUnit = when (packed ushr 32 and 0xFF) {
        // Packed 0x1_41800000 has type 1 and low bits 0x41800000, which read as the float 16f,
        // giving 16.sp.
        1L -> Float.fromBits(packed.toInt()).sp
        // Type 2 reads the same low 32 bits as an em size; any other type, 0 included, gives
        // Unspecified.
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
