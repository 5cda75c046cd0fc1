package app.reflect2

import java.lang.reflect.Type

/**
 * Wraps typeToString so it can be passed as a (Type) -> String.
 */
object TypeToStringFunction : (Type) -> String {

  override fun invoke(type: Type): String = typeToString(type)
}
