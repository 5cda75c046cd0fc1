package app.account

import android.os.Bundle
import android.view.View
import app.signup.ProfileStep
import api.UserManager2
import jp.elvorio.emot.CustomApplication
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.account.AccountTopFragment
import jp.elvorio.emot.ui.login.RegisterViewModel

// One listener class for all buttons of the account top screen; index selects the button.
class AccountTopClickListener(private val fragment: AccountTopFragment, private val index: Int) : View.OnClickListener {

    /**
     * The index fixed at construction picks the action, and the clicked view is ignored. Any index
     * above 7 opens the QR code scanner.
     */
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val navController = a5.q_2.W(this.fragment)
                this.fragment.navigate(navController, R.id.accountTopFragment, ActionAccountTopToLoginNow(this.fragment.loggedIn))
            }
            1 -> {
                // Sign-out gets two separate callbacks, AccountTopCallback indices 0 and 1. Each
                // posts its own runnable on the main thread.
                val userManager = this.fragment.authStore.value as UserManager2
                userManager.signOut(AccountTopCallback(this.fragment, 0), AccountTopCallback(this.fragment, 1))
            }
            2 -> {
                vk.a_2.b()
                val navController = a5.q_2.W(this.fragment)
                this.fragment.navigate(navController, R.id.accountTopFragment, ActionAccountTopToRegisterProfile(this.fragment.loggedIn))
            }
            3 -> {
                val navController = a5.q_2.W(this.fragment)
                this.fragment.navigate(navController, R.id.accountTopFragment, p3.a_2(R.id.action_accountTopFragment_to_unsubscribeFragment))
            }
            4 -> {
                val scope = y5.s2_2.q(this.fragment)
                scope.b(NavigateHomeCoroutine(this.fragment))
            }
            5 -> {
                // Unlike index 4, this branch first sets analyticsEnabled to true on the
                // application and only then goes home.
                val application = this.fragment.requireActivity().application as CustomApplication
                application.analyticsEnabled = true
                val scope = y5.s2_2.q(this.fragment)
                scope.b(NavigateHomeOnUnsubscribeCoroutine(this.fragment))
            }
            6 -> {
                val registerViewModel = this.fragment.registerViewModel.value as RegisterViewModel
                // The step is set before navigating, so the view model already holds POST_PROFILE
                // when the countries selection screen opens.
                registerViewModel.client = ProfileStep.POST_PROFILE
                val navController = a5.q_2.W(this.fragment)
                // This branch navigates on the controller directly with an empty Bundle. It does
                // not go through fragment.navigate like the other branches.
                navController.m(R.id.action_accountTopFragment_to_countriesSelectionFragment, Bundle())
            }
            7 -> {
                val drawerLayout = this.fragment.binding.drawerLayout
                drawerLayout.close()
            }
            else -> {
                val navController = a5.q_2.W(this.fragment)
                this.fragment.navigate(navController, R.id.accountTopFragment, ActionAccountTopToQrCodeScanner())
            }
        }
    }
}
