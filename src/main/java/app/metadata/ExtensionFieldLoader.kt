/*
 * Returns what the owner's extensions hold for the given property key.
 */
package app.metadata

import kotlin.jvm.internal.Lambda

object ExtensionFieldLoader : Lambda<Any?>(2), (MetadataLoader, PropertyKey) -> Any? {
    override fun invoke(owner: MetadataLoader, property: PropertyKey): Any? = owner.extensions[property]
}
