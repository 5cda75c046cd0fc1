/*
 * Exposes the host activity's ViewModelStore or its default ViewModelProvider.Factory as a plain
 * function, and the fixed index decides which one is returned.
 */
package app.web

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * ホストActivityのViewModelStoreまたはFactoryを返すプロバイダ
 */
class FragmentOwnerProvider(
    private val fragment: Fragment,
    private val index: Int,
) : () -> Any {

    fun factory(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    fun store(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    // 0〜28の偶数はViewModelStore、それ以外はFactoryを返す
    override fun invoke(): Any {
        // For example, index 4 gives the store, while 3, 30 or -2 give the factory.
        return if (index in 0..28 && index % 2 == 0) store() else factory()
    }
}
