/*
 * Singleton three-argument callback that ignores every argument and does nothing.
 */
package app.func

internal object AlwaysUnitFunction3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
}
