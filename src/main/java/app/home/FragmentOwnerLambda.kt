/*
 * Returns either the hosting activity's ViewModelStore or its default ViewModelProvider.Factory,
 * chosen by the kind fixed at construction, so a fragment can share activity-scoped view models;
 * the fragment must be attached or requireActivity throws.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentOwnerLambda(private val fragment: Fragment, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() : Any? {
        return when (kind) {
            // Any kind not listed here, negatives included, gets the factory instead.
            2, 4, 6, 8, 10, 12, 13, 15, 17, 19, 21, 24, 26, 28 -> {
                viewModelStore()
            }
            else -> {
                viewModelFactory()
            }
        }
    }

    fun viewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    fun viewModelFactory(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
