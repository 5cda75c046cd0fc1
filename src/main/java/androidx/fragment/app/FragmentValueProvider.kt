/*
 * Supplies, on demand, one of several values tied to a fragment: a ViewModel store, a ViewModel
 * factory, the fragment's argument bundle or the fragment itself. The selector fixed at
 * construction chooses the value each time invoke runs, so one instance always yields the same
 * kind of value. Each lookup reads the fragment or its host activity at call time. The fragment
 * must therefore be attached for activity-backed values, or have arguments, when invoked.
 */
package androidx.fragment.app

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda and implements Function0, so an instance can be passed wherever a zero-argument
 * function returning Any? is expected.
 */
public class FragmentValueProvider(@JvmField val fragment: Fragment, @JvmField val selector: Int) :
        Lambda<Any?>(0), Function0<Any?>{
    /**
     * Selector 4 returns the fragment, and 3, 7, 8 and 15 return its arguments. Other values go to
     * the store or factory getter: for example, 0 and 2 call the factory getter, while 29 or -1
     * fall through to else and return the store.
     */
    override fun invoke(): Any? = when(selector) {
        0 -> getViewModelFactory()
        1 -> getViewModelStore()
        2 -> getViewModelFactory()
        3 -> requireArguments()
        4 -> fragment
        5 -> getViewModelStore()
        6 -> getViewModelFactory()
        7 -> requireArguments()
        8 -> requireArguments()
        9 -> getViewModelStore()
        10 -> getViewModelFactory()
        11 -> getViewModelStore()
        12 -> getViewModelFactory()
        13 -> getViewModelStore()
        14 -> getViewModelFactory()
        15 -> requireArguments()
        16 -> getViewModelStore()
        17 -> getViewModelFactory()
        18 -> getViewModelStore()
        19 -> getViewModelFactory()
        20 -> getViewModelStore()
        21 -> getViewModelFactory()
        22 -> getViewModelStore()
        23 -> getViewModelStore()
        24 -> getViewModelFactory()
        25 -> getViewModelStore()
        26 -> getViewModelFactory()
        27 -> getViewModelStore()
        28 -> getViewModelFactory()
        else -> getViewModelStore()
    }

    /**
     * Every branch, else included, returns the host activity's store, so the selector does not
     * change the result. requireActivity throws if the fragment has no activity.
     */
    fun getViewModelStore(): ViewModelStore = when(selector) {
        1 -> fragment.requireActivity().viewModelStore
        5 -> fragment.requireActivity().viewModelStore
        9 -> fragment.requireActivity().viewModelStore
        11 -> fragment.requireActivity().viewModelStore
        13 -> fragment.requireActivity().viewModelStore
        16 -> fragment.requireActivity().viewModelStore
        18 -> fragment.requireActivity().viewModelStore
        20 -> fragment.requireActivity().viewModelStore
        22 -> fragment.requireActivity().viewModelStore
        23 -> fragment.requireActivity().viewModelStore
        25 -> fragment.requireActivity().viewModelStore
        27 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().viewModelStore
    }

    /**
     * Only selector 0 uses the fragment's own default factory. Any other value, such as 2 or 99,
     * uses the host activity's factory.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory = when(selector) {
        0 -> fragment.defaultViewModelProviderFactory
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().defaultViewModelProviderFactory
        10 -> fragment.requireActivity().defaultViewModelProviderFactory
        12 -> fragment.requireActivity().defaultViewModelProviderFactory
        14 -> fragment.requireActivity().defaultViewModelProviderFactory
        17 -> fragment.requireActivity().defaultViewModelProviderFactory
        19 -> fragment.requireActivity().defaultViewModelProviderFactory
        21 -> fragment.requireActivity().defaultViewModelProviderFactory
        24 -> fragment.requireActivity().defaultViewModelProviderFactory
        26 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Throws IllegalStateException rather than returning null, so callers always receive a
     * non-null bundle.
     */
    fun requireArguments(): Bundle {
         val arguments = fragment.arguments
        if (arguments == null) {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return arguments
    }
}
