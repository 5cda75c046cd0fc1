/*
 * Holds two fixed drawing settings. init sets both fields, so every instance starts with the same
 * values. equals, hashCode and toString are written by hand over those two fields.
 */
package app.ticket.ui

import t0.q_2
import v.o0_2
import v.p0_2

internal class OverscrollConfiguration {
    val drawPadding: o0_2
    val glowColor: Long

    init {
        this.glowColor = androidx.compose.ui.graphics.a_2.c(4284900966L)
        val zero = 0f
        this.drawPadding = p0_2(zero, zero, zero, zero)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        // glowColor is compared through q_2.c, not ==.
        if (!q_2.c(this.glowColor, other.glowColor)) return false
        if (this.drawPadding != other.drawPadding) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, with glowColor's hash multiplied by 31.
        return this.drawPadding.hashCode() + this.glowColor.hashCode() * 31
    }

    override fun toString(): String {
        val sb = StringBuilder("OverscrollConfiguration(glowColor=")
        ColorText.appendColor(glowColor, sb, ", drawPadding=")
        sb.append(drawPadding)
        sb.append(')')
        return sb.toString()
    }
}
