/*
 * Singleton predicate that accepts any value, including null, and always returns true.
 */
package app.func

internal object AlwaysTrueFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?) = true
}
