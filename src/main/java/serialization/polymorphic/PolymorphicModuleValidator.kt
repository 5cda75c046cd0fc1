/*
 * Checks at construction time that a module's polymorphic registrations fit the given JSON
 * configuration, and throws IllegalArgumentException at the first conflict. After the wj.b_2
 * constructor runs, init walks module.a, then each subclass registration in module.b, then the
 * providers in module.c and module.e. The subclass checks compare each serializer descriptor's
 * kind and element names against a config built from useArrayPolymorphism and the class
 * discriminator.
 */
package serialization.polymorphic

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonConfiguration

@Suppress("UNCHECKED_CAST")
internal class PolymorphicModuleValidator(configuration: JsonConfiguration, module: yj.a_2) :
    wj.b_2(configuration, module) {

    init {
        // When the module equals yj.b_2.a, nothing is checked and the constructor never throws
        // from here.
        if (module != yj.b_2.a) {
            val classDiscr = configuration.classDiscriminator
            val config = xj.v_2(
                configuration.useArrayPolymorphism,
                classDiscr
            )
            // Only the values of module.a are used, and each one is passed to c_2.w.
            for ((_, contextual) in module.a) {
                android.support.v4.media.c_2.w(contextual)
            }
            // Pairs are checked in map iteration order, so only the first failing subclass is
            // reported.
            for ((base, subclasses) in module.b) {
                for ((subclass, serializer) in subclasses) {
                    base as KClass<Any>
                    val actualClass = subclass as KClass<Any>
                    val actualSerializer = serializer as KSerializer<Any>
                    val descriptor = actualSerializer.descriptor
                    val serialKind = descriptor.kind
                    // This check applies whatever the configuration says; for example, a
                    // serializer of kind PolymorphicKind.SEALED registered as a subclass throws
                    // here.
                    if (serialKind is PolymorphicKind || serialKind == SerialKind.CONTEXTUAL) {
                        throw IllegalArgumentException("Serializer for ${actualClass.simpleName} can't be registered as a subclass for polymorphic serialization " +
                            "because its kind $serialKind is not concrete. To work with multiple hierarchies, register it as a base class.")
                    }
                    // When config.a is false, a subclass whose kind is LIST, MAP, ENUM or any
                    // primitive kind, such as PrimitiveKind.STRING, also throws.
                    if (!config.a && (serialKind == StructureKind.LIST || serialKind == StructureKind.MAP || serialKind is PrimitiveKind || serialKind is SerialKind.ENUM)) {
                        throw IllegalArgumentException("Serializer for ${actualClass.simpleName} of kind $serialKind cannot be serialized polymorphically with class discriminator.")
                    }
                    if (!config.a) {
                        val elementNames = descriptor.elementsCount
                        // Every element name is scanned; for example, if config.b is "type" and
                        // the class has a property named "type", the first match throws.
                        for (i in 0 until elementNames) {
                            val name = descriptor.getElementName(i)
                            if (name == config.b)
                                throw IllegalArgumentException("Polymorphic serializer for $actualClass has property '$name' that conflicts " +
                                    "with JSON class discriminator. You can either change class discriminator in JsonConfiguration, " +
                                    "rename property with @SerialName annotation or fall back to array polymorphism")
                        }
                    }
                }
            }
            // Default providers are only cast to their expected function types.
            for ((baseClass, provider) in module.c) {
                baseClass as KClass<Any>
                provider as (Any) -> SerializationStrategy<Any>?
            }
            for ((baseClass, provider) in module.e) {
                baseClass as KClass<Any>
                provider as (String?) -> DeserializationStrategy<Any>?
            }
        }
    }
}
