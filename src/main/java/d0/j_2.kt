package d0

/** Lost name of androidx.compose.runtime.Composer. */
typealias j_2 = androidx.compose.runtime.Composer
