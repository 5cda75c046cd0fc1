/*
 * Returns what the owner's delegates hold for the given property key.
 */
package app.metadata

import kotlin.jvm.internal.Lambda

object DelegateFieldLoader : Lambda<Any?>(2), (MetadataLoader, PropertyKey) -> Any? {
    override fun invoke(owner: MetadataLoader, property: PropertyKey): Any? = owner.delegates[property]
}
