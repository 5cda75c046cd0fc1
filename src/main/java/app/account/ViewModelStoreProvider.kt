/*
 * Returns the viewModelStore of a lazily resolved ViewModelStoreOwner, so the owner is first
 * resolved when a store is requested. In both methods, every index branch reads the same owner and
 * store.
 */
package app.account

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> Any {

    fun getViewModelStore(): ViewModelStore {
        when (index) {
            0 -> {
                val owner = this.ownerDelegate.value
                return owner.viewModelStore
            }
            else -> {
                val owner = this.ownerDelegate.value
                return owner.viewModelStore
            }
        }
    }

    override fun invoke(): Any {
        when (index) {
            0 -> {
                return getViewModelStore()
            }
            else -> {
                return getViewModelStore()
            }
        }
    }
}
