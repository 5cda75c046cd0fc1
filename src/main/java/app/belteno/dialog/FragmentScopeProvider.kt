/*
 * Returns a value tied to the fragment, chosen by kind: the fragment's arguments, the host
 * activity's ViewModelStore, or the host activity's default ViewModel factory.
 */
package app.belteno.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class FragmentScopeProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any =
        when (kind) {
            0, 11, 12, 15, 20, 27 -> requireArguments()
            // Any kind not named in either list, such as 2 or 4, yields the factory.
            1, 3, 5, 7, 9, 13, 16, 18, 21, 23, 25, 28 -> viewModelStore()
            else -> defaultViewModelFactory()
        }

    /**
     * Throws instead of returning null when no arguments were set.
     */
    private fun requireArguments(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    private fun defaultViewModelFactory(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

    private fun viewModelStore(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
