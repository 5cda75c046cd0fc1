package app.reflect2

import java.lang.reflect.Type

/**
 * Wraps typeToString so it can be passed as a (Type) -> String.
 */
object TypeToStringFunction : (Type) -> String {

  override fun invoke(type: Type): String = typeToString(type)
}

// A class prints as its name, an array class as its element's name with one [] per dimension
private fun typeToString(type: Type): String =
  if (type is Class<*>) {
    if (type.isArray) {
      val unwrap = generateSequence(type, Class<*>::getComponentType)
      unwrap.last().name + "[]".repeat(unwrap.count() - 1)
    } else type.name
  } else type.toString()
