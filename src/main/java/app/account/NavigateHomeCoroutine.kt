/*
 * Coroutine body that shows the HOME drawer screen in MainActivity; requireActivity and the cast
 * throw if the fragment is detached or hosted elsewhere.
 */
package app.account

import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.ui.account.AccountTopFragment
import kotlinx.coroutines.CoroutineScope

class NavigateHomeCoroutine(private val fragment: AccountTopFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = this.fragment.requireActivity() as MainActivity
        activity.showMenuScreen(DrawerMenuItem.HOME, null)
    }
}
