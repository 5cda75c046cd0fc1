package androidx.compose.ui.platform

/** Lost name of the Android composition locals: a is LocalConfiguration, b is LocalContext. */
object p0_2 {
    @JvmField
    val a = LocalConfiguration

    @JvmField
    val b = LocalContext
}
