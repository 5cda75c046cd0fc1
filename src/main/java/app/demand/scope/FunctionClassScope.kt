/*
 * Supplies the function members for a function-class scope: a Function class yields one invoke
 * member built with the suspend flag false, a SuspendFunction class yields one built with true,
 * and every other kind yields an empty list.
 */
package app.demand.scope

import app.demand.function.InvokeFunctionFactory
import app.demand.resolve.ClassScopeBase
import app.demand.storage.StorageManager

class FunctionClassScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : ClassScopeBase(
    storageManager, containingClass
) {
    override fun computeFunctionTypes(): List<*> {
        return when ((containingClass as FunctionClassDescriptor).functionKind) {
            FunctionClassKind.Function -> listOf<Any>(InvokeFunctionFactory.create(containingClass as FunctionClassDescriptor, false))
            FunctionClassKind.SuspendFunction -> listOf<Any>(InvokeFunctionFactory.create(containingClass as FunctionClassDescriptor, true))
            else -> emptyList<Any>()
        }
    }
}
