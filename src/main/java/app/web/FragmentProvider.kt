/*
 * Acts as a lazy supplier that returns one of four objects chosen by a fixed index: the activity's
 * ViewModelStore, the activity's default ViewModelProvider.Factory, the fragment itself, or the
 * fragment's arguments Bundle. Nothing is cached, so each invoke looks up the value again, and the
 * fragment must be attached at call time for the activity-based cases.
 */
package app.web

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class FragmentProvider(private val fragment: Fragment, private val index: Int) : Function0<Any> {
    private fun requireArguments(): Bundle {
        // A fragment created without arguments makes this branch throw IllegalStateException
        // rather than return null.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    private fun defaultViewModelFactory(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    private fun viewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    override operator fun invoke(): Any {
        return when {
            // The store is returned for indexes 0,2,4,6,8,10,12,15,18,20,22,25,27, and the factory
            // for 1,3,5,7,9,11,13,16,19,21,23,26,28. Index 14 returns the fragment. Every other
            // value, such as 17, 24, 29 or -1, falls to requireArguments. For example, 4 gives the
            // store, 5 gives the factory and 17 gives the arguments.
            index != 0 && index != 2 && index != 4 && index != 6 && index != 8 && index != 10 && index != 12 && index != 15 && index != 18 && index != 20 && index != 22 && index != 25 && index != 27 -> {
                if (index == 1 || index == 3 || index == 5 || index == 7 || index == 9 || index == 11 || index == 13 || index == 16 || index == 19 || index == 21 || index == 23 || index == 26 || index == 28) {
                    defaultViewModelFactory()
                } else {
                    if (index == 14) {
                        fragment
                    } else {
                        requireArguments()
                    }
                }
            }
            else -> viewModelStore()
        }
    }
}
