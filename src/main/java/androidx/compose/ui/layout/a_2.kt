package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Offset

/** Lost name of the layout functions: a is ScaleFactor(scaleX, scaleY) as its packed value, o is positionInRoot. */
object a_2 {
    @JvmStatic
    fun a(scaleX: Float, scaleY: Float): Long =
        (scaleX.toRawBits().toLong() shl 32) or (scaleY.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun o(coordinates: LayoutCoordinates): Offset = coordinates.positionInRoot()
}
