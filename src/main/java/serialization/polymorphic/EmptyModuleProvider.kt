/*
 * A stateless singleton function whose every invocation returns wj.v_2.a.
 */
package serialization.polymorphic

internal object EmptyModuleProvider : () -> Any {
    override fun invoke(): Any = wj.v_2.a
}
