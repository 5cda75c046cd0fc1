/*
 * Supplies CreationExtras from a lazily resolved ViewModelStoreOwner: the owner's default extras
 * when it implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty. Both
 * index branches give the same result.
 */
package app.account

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> Any {

    fun getDefaultViewModelCreationExtras(): CreationExtras {
        val owner = this.ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }

    override fun invoke(): Any {
        when (index) {
            0 -> {
                return getDefaultViewModelCreationExtras()
            }
            else -> {
                return getDefaultViewModelCreationExtras()
            }
        }
    }
}
