package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** The draw-with-content receiver under the name its lambdas use. */
typealias DrawContext = ContentDrawScope

/** DrawScope's drawing calls in lowered form: packed offset and size, then the default mask. */
object DrawOps {
    /** Mask bit 3 set: alpha 1; bit 4 set: Fill. */
    fun drawRect(scope: ContentDrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, defaults: Int) {
        scope.drawRect(
            brush,
            Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
            Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            if (defaults and 8 != 0) 1f else alpha,
            if (defaults and 16 != 0 || style == null) Fill else style,
        )
    }
}
