/*
 * In mode 0 prepends receiver to the given string. In any other mode it declares two parameters of
 * type receiver and a Boolean return on a FunctionBuilder, then returns Unit.
 */
package app.demand.text

import app.demand.signature.FunctionBuilder
import app.demand.signature.ValueParams
import app.demand.types.PrimitiveType

class PrefixedLineMapper(private val receiver: String,
    private val prefixedWindow: Int
) : Function1<Any?, Any> {
    override fun invoke(objects: Any?): Any {
        return if (prefixedWindow != 0) {
            val collectionTracker = objects as FunctionBuilder
            collectionTracker.parameter(receiver, ValueParams.DEFAULT_QUALIFIER)
            collectionTracker.parameter(receiver, ValueParams.DEFAULT_QUALIFIER)
            collectionTracker.returns(PrimitiveType.BOOLEAN)
            Unit
        } else {
            "$receiver${objects as String}"
        }
    }
}
