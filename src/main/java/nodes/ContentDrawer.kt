package nodes

/** The scope whose drawContent draws the modified content. */
typealias ContentDrawer = androidx.compose.ui.graphics.drawscope.ContentDrawScope
