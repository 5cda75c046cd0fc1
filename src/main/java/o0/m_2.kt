package o0

/** Lost name of androidx.compose.ui.Modifier. */
typealias m_2 = androidx.compose.ui.Modifier
