package app.planning

import app.dialog.BaseDialogFragment
import app.dialog.BaseFragment2
import app.home.HomeToSearchListAction
import app.interop.FragmentNavigation
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment

/**
 * What the planning page's bridge asks for, run on the main thread. kind: 0 error E00000001 and 6
 * close: leave the page; 1 the expired-session alert; 2, 3 and 4 the credit-card alerts; 5 the
 * course the page chose: back to the home screen and on to the route search, which reads the points
 * and conditions PlanningJsBridge left in the search model; 7 the tokens could not be had.
 */
class PlanningTask(
    private val fragment: PlanningWebViewFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.token_expire))
            2 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.need_set_credit_to_buy_tickets))
            3 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.need_set_credit_error_unknown))
            4 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.need_set_credit_error_suspended))
            5 -> {
                val navController = FragmentNavigation.findNavController(fragment)
                navController.popBackStack(R.id.homeTopFragment, false)
                navController.navigate(HomeToSearchListAction(true))
            }
            7 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.system_error_message))
            else -> BaseDialogFragment.popBack(fragment)
        }
    }
}
