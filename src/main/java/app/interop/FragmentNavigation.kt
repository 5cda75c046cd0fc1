package app.interop

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Finds the NavController of the NavHostFragment a screen sits in. Callers under other names
 * (of, getNavController, navController) mean this one.
 */
object FragmentNavigation {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
