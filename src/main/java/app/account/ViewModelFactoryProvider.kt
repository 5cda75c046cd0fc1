/*
 * Supplies a ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner. It prefers the
 * owner's default factory and falls back to the given fragment's default factory when the owner
 * does not implement HasDefaultViewModelProviderFactory. Both index branches return the same
 * factory.
 */
package app.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> Any {

    fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val owner = this.ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
        if (factory == null) {
            // Fall back to the fragment's own factory
            return this.fragment.defaultViewModelProviderFactory
        }
        return factory
    }

    override fun invoke(): Any {
        when (index) {
            0 -> {
                return getDefaultViewModelProviderFactory()
            }
            else -> {
                return getDefaultViewModelProviderFactory()
            }
        }
    }
}
