/*
 * Makes each subclass print as its simple class name.
 */
package app.serialization

abstract class SerialKindBase {
    /**
     * Anonymous subclasses have no simple name, so they print a fixed label.
     */
    final override fun toString(): String = this::class.simpleName ?: "SerialKind"
}
