package androidx.compose.ui.graphics

/** Lost name of the Color functions: c is Color(argb: Long), giving the packed colour value. */
object a_2 {
    @JvmStatic
    fun c(color: Long): Long = Color(color).value.toLong()
}
