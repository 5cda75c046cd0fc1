/*
 * Packs many one-argument functions into one class. Each companion instance carries a number in
 * switchingField, and invoke(Any?) branches on that number to cast its argument and then return
 * it, test it, wrap it, build an object from it or render it as text. The typed helper methods
 * hold the multi-step branches and branch again on the same number. The number is the instance's
 * only state.
 */
package api

import app.cognito.Exceptions
import app.demand.util.Unit
import app.demand.util.ValueFactory
import callbacks.ResultCallback
import descriptors.FunctionDescriptor
import descriptors.Parameter
import descriptors.PropertyDescriptor
import entity.Entity
import events.EventType
import impl.PostMessageRunnable
import iteration.IterableSource
import jp.elvorio.maasjapan.model.Error
import json.EventTypeDescriptor
import json.PolymorphicValue
import naming.ClassNames
import providers.OwnerProvider
import providers.ReservationTask
import reflect.AsmTypes
import reflect.ClassProvider
import reflect.Dispatcher
import reflect.TypeHelper
import reflect.TypeInfo
import reflect.TypeRenderer
import renderer.DescriptorRenderer
import serial.SerialDescriptorBuilder
import tagged.TaggedValue
import tagged.Tags
import tags.TagType
import text.Strings
import types.KotlinType
import writer.JsonStringWriter
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

// One-argument function whose behaviour is selected by switchingField.
class SwitchFunction(@JvmField val switchingField: Int) : Lambda<Any?>(1), ResultCallback<Any?, Any?> {

    /**
     * Each constant selects one branch of invoke(Any?). The numbers are not contiguous: 23 has a
     * branch but no constant, and 27 has no case of its own, so it reaches the else branch.
     */
    companion object {
        /**
         * 0 and 2 share one branch: a null or non-Exception argument throws, and anything else
         * yields Unit.
         */
        @JvmField
        val IGNORE_EXCEPTION = SwitchFunction(0)

        /**
         * 1 accepts null as well as an Error, and returns Unit either way.
         */
        @JvmField
        val IGNORE_ERROR = SwitchFunction(1)

        @JvmField
        val SKIP_EXCEPTION = SwitchFunction(2)

        /**
         * 3 and 5 both go through invoke(Class) and differ only in the Boolean passed to
         * Exceptions.createType.
         */
        @JvmField
        val NON_NULL_TYPE = SwitchFunction(3)

        /**
         * Uses the class only for the cast and returns a new empty ConcurrentHashMap on every
         * call, so no two callers share a map.
         */
        @JvmField
        val NEW_CONCURRENT_MAP = SwitchFunction(4)

        @JvmField
        val NULLABLE_TYPE = SwitchFunction(5)

        @JvmField
        val NEW_DISPATCHER = SwitchFunction(6)

        @JvmField
        val NEW_CLASS_PROVIDER = SwitchFunction(7)

        /**
         * Returns the name of the Method's return type as given by ClassNames.name.
         */
        @JvmField
        val RETURN_TYPE_NAME = SwitchFunction(8)

        /**
         * 9 and 14 give the same result, both through className.
         */
        @JvmField
        val CLASS_NAME = SwitchFunction(9)

        /**
         * 10 and 11 join two renderings with ' | ': first the descriptor rendered by
         * DescriptorRenderer.DEFAULT, then its mapped signature string.
         */
        @JvmField
        val FUNCTION_SIGNATURE = SwitchFunction(10)

        @JvmField
        val PROPERTY_SIGNATURE = SwitchFunction(11)

        @JvmField
        val PARAMETER_TYPE = SwitchFunction(12)

        @JvmField
        val RENDER_PARAMETER_TYPE = SwitchFunction(13)

        @JvmField
        val TYPE_NAME = SwitchFunction(14)

        /**
         * 15 writes key=value and 26 writes a quoted key, ':' and the value; both go through
         * invoke(Map.Entry).
         */
        @JvmField
        val ENTRY_TO_STRING = SwitchFunction(15)

        @JvmField
        val TO_ITERATOR = SwitchFunction(16)

        /**
         * 17 and 22 return the argument unchanged, including null.
         */
        @JvmField
        val IDENTITY = SwitchFunction(17)

        /**
         * Returns a Boolean rather than Unit: true only when the argument is null.
         */
        @JvmField
        val IS_NULL = SwitchFunction(18)

        /**
         * Casts to a non-null String, so a null argument throws.
         */
        @JvmField
        val LINE = SwitchFunction(19)

        /**
         * 20 and 21 narrow an Entity to the named interface. They return null both for null input
         * and for an entity that does not implement that interface.
         */
        @JvmField
        val AS_OWNER_PROVIDER = SwitchFunction(20)

        @JvmField
        val AS_RESERVATION_TASK = SwitchFunction(21)

        @JvmField
        val PASS_THROUGH = SwitchFunction(22)

        /**
         * 24 leaves the builder untouched and 25 fills it; both return Unit.
         */
        @JvmField
        val EMPTY_BUILDER = SwitchFunction(24)

        @JvmField
        val JSON_ELEMENT_DESCRIPTOR = SwitchFunction(25)

        @JvmField
        val JSON_ENTRY = SwitchFunction(26)

        /**
         * 27 has no case of its own and falls to the else branch, which expects a TaggedValue.
         */
        @JvmField
        val TAGGED_VALUE = SwitchFunction(27)
    }

    /**
     * Only 3 passes false to createType; every other number, in practice 5, passes true.
     */
    fun invoke(c: Class<*>): TypeInfo {
        return when (this.switchingField) {
            3 -> Exceptions.createType(TypeHelper.typeInfo(c), false)
            else -> Exceptions.createType(TypeHelper.typeInfo(c), true)
        }
    }

    fun renderParameterType(parameter: Parameter): CharSequence {
        when (this.switchingField) {
            12 -> {
                val descriptorRenderer = TypeRenderer.renderer
                // The Parameter must be a PostMessageRunnable so that its type can be read; any
                // other Parameter throws ClassCastException.
                val type: KotlinType = (parameter as PostMessageRunnable).type
                return TypeRenderer.renderType(type)
            }
            else -> {
                val descriptorRenderer = TypeRenderer.renderer
                val type: KotlinType = (parameter as PostMessageRunnable).type
                return TypeRenderer.renderType(type)
            }
        }
    }

    fun invoke(entry: Map.Entry<*, *>): CharSequence {
        when (this.switchingField) {
            15 -> {
                // The key must be a String; a key of any other type throws.
                val key = entry.key as String
                val value = entry.value
                // Arrays are printed element by element, so intArrayOf(1, 2) gives [1, 2] instead
                // of a type and hash. A null value throws at !!.
                val valueText = when (value) {
                    is BooleanArray -> Arrays.toString(value)
                    is CharArray -> Arrays.toString(value)
                    is ByteArray -> Arrays.toString(value)
                    is ShortArray -> Arrays.toString(value)
                    is IntArray -> Arrays.toString(value)
                    is FloatArray -> Arrays.toString(value)
                    is LongArray -> Arrays.toString(value)
                    is DoubleArray -> Arrays.toString(value)
                    is Array<*> -> Arrays.toString(value)
                    else -> value!!.toString()
                }
                return Strings.join(key, '=', valueText)
            }
            else -> {
                val key = entry.key as String
                // The value may be null, and StringBuilder.append then writes it as null.
                val value = entry.value as PolymorphicValue?
                val builder = StringBuilder()
                // The key is quoted by JsonStringWriter before the colon and value are appended.
                JsonStringWriter.writeQuoted(key, builder)
                return builder.append(':').append(value).toString()
            }
        }
    }

    fun className(c: Class<*>): String {
        return when (this.switchingField) {
            9 -> ClassNames.name(c)
            else -> ClassNames.name(c)
        }
    }

    fun buildDescriptor(builder: SerialDescriptorBuilder) {
        when (this.switchingField) {
            24 -> return
            else -> {
                // The five elements are added in this fixed order, so the builder receives them in
                // this order.
                SerialDescriptorBuilder.addElement(builder, "JsonPrimitive", EventTypeDescriptor(EventType.JSON_PRIMITIVE))
                SerialDescriptorBuilder.addElement(builder, "JsonNull", EventTypeDescriptor(EventType.JSON_NULL))
                SerialDescriptorBuilder.addElement(builder, "JsonLiteral", EventTypeDescriptor(EventType.JSON_LITERAL))
                SerialDescriptorBuilder.addElement(builder, "JsonObject", EventTypeDescriptor(EventType.JSON_OBJECT))
                SerialDescriptorBuilder.addElement(builder, "JsonArray", EventTypeDescriptor(EventType.JSON_ARRAY))
                return
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        // Branches that only check their argument return this shared Unit.INSTANCE.
        val unit = Unit.INSTANCE
        return when (this.switchingField) {
            0, 2 -> {
                o as Exception
                unit
            }
            1 -> {
                o as Error?
                unit
            }
            3, 5 -> invoke(o as Class<*>)
            4 -> {
                o as Class<*>
                ConcurrentHashMap<Any, Any>()
            }
            6 -> Dispatcher(o as Class<*>)
            7 -> ClassProvider(o as Class<*>)
            8 -> ClassNames.name((o as Method).returnType)
            9, 14 -> className(o as Class<*>)
            10 -> {
                val descriptor = o as FunctionDescriptor
                DescriptorRenderer.DEFAULT.render(descriptor) + " | " + AsmTypes.mapFunctionSignature(descriptor).asString()
            }
            11 -> {
                val descriptor = o as PropertyDescriptor
                DescriptorRenderer.DEFAULT.render(descriptor) + " | " + AsmTypes.mapPropertySignature(descriptor).asString()
            }
            12, 13 -> renderParameterType(o as Parameter)
            15, 26 -> invoke(o as Map.Entry<*, *>)
            16 -> (o as IterableSource).iterator()
            17, 22 -> o
            18 -> o == null
            19 -> o as String
            20 -> {
                val entity = o as Entity?
                if (entity is OwnerProvider) entity else null
            }
            21 -> {
                val entity = o as Entity?
                if (entity is ReservationTask) entity else null
            }
            // 23 checks that the argument is a Throwable or null and always returns null.
            23 -> {
                o as Throwable?
                null
            }
            24, 25 -> {
                buildDescriptor(o as SerialDescriptorBuilder)
                unit
            }
            else -> {
                // Takes the tagged value out of the entry and returns it wrapped by
                // ValueFactory.wrap.
                val entry = o as TaggedValue
                val tagType: TagType = Tags.defaultType
                ValueFactory.wrap(entry.value)
            }
        }
    }
}
