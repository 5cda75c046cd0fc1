package v

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Lost name of PaddingValues. */
typealias o0_2 = PaddingValues

/** Lost name of PaddingValues' implementation, made from start, top, end and bottom in dp. */
fun p0_2(start: Float, top: Float, end: Float, bottom: Float): o0_2 = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
