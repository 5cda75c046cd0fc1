package s0

/** Lost name of androidx.compose.ui.geometry.Offset: SliderState's origin and target centre. */
typealias c_2 = androidx.compose.ui.geometry.Offset
