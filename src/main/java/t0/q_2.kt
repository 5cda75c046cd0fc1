package t0

import androidx.compose.ui.graphics.Color

/** Lost name of Color's equality on packed values: c is Color(a) == Color(b). */
object q_2 {
    @JvmStatic
    fun c(color: Long, other: Long): Boolean = Color(color.toULong()) == Color(other.toULong())
}
