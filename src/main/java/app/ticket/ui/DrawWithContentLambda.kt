/*
 * Draws a node's content, then paints a rectangle with the stored brush, offset, size and blend
 * mode over it.
 */
package app.ticket.ui

import drawing.DrawContext
import drawing.DrawOps
import kotlin.jvm.internal.Lambda
import nodes.ContentDrawer
import paint.FillBrush
import style.DrawingStyle

class DrawWithContentLambda(
    val brush: FillBrush,
    val topLeft: Long,
    val size: Long,
    val blendMode: DrawingStyle,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val e = o as DrawContext
        (e as ContentDrawer).drawContent()
        DrawOps.drawRect(e, brush, topLeft, size, 0.0f, blendMode, 104)
        return Unit
    }
}
