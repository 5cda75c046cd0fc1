/*
 * Lets code name Compose's Brush as FillBrush.
 */
package paint

typealias FillBrush = androidx.compose.ui.graphics.Brush
