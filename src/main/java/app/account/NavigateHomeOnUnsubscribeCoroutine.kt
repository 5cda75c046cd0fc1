/*
 * Coroutine body run after the onboarding flag is stored, showing the HOME drawer screen; it
 * throws if detached or outside MainActivity.
 */
package app.account

import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.ui.account.AccountTopFragment
import kotlinx.coroutines.CoroutineScope

class NavigateHomeOnUnsubscribeCoroutine(private val fragment: AccountTopFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = this.fragment.requireActivity() as MainActivity
        activity.showMenuScreen(DrawerMenuItem.HOME, null)
    }
}
