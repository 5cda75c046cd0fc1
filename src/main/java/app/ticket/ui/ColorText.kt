package app.ticket.ui

import androidx.compose.ui.graphics.Color

/** Writes a packed colour as Color's text, then the text that follows it. */
object ColorText {
    fun appendColor(color: Long, sb: StringBuilder, separator: String) {
        sb.append(Color(color.toULong())).append(separator)
    }
}
