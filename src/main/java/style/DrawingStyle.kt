/*
 * Lets code name Compose's DrawStyle, fill or stroke, as DrawingStyle.
 */
package style

typealias DrawingStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
