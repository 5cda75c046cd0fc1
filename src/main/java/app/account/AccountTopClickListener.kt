/*
 * Maps each account top button to its action: login, registration, unsubscribe, QR scanner or
 * country selection screens, a sign-in check, opening the drawer, or going home. Most branches
 * navigate through the fragment's navigate helper, passing the account top destination id with the
 * directions. Index 6 calls the NavController directly instead. The two home branches launch in
 * the fragment's lifecycleScope, so they are cancelled when that lifecycle ends.
 */
package app.account

import android.os.Bundle
import android.view.View
import app.signup.ProfileStep
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import api.UserManager2
import app.interop.FragmentNavigation
import kotlinx.coroutines.launch
import preference.PreferenceStore
import jp.elvorio.emot.CustomApplication
import jp.elvorio.emot.R
import jp.elvorio.emot.model.preference.EMotPrefKey
import jp.elvorio.emot.ui.account.AccountTopFragment
import jp.elvorio.emot.ui.login.RegisterViewModel

// One listener class for all buttons of the account top screen; index selects the button.
class AccountTopClickListener(private val fragment: AccountTopFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val navController = FragmentNavigation.findNavController(this.fragment)
                // The fragment's current loggedIn value is copied into the directions at click
                // time.
                this.fragment.navigate(navController, R.id.accountTopFragment, ActionAccountTopToLoginNow(this.fragment.loggedIn))
            }
            1 -> {
                // The sign-in check gets two separate callbacks, AccountTopCallback indices 0 (signed
                // in) and 1 (signed out). Each posts its own runnable on the main thread.
                val userManager = this.fragment.authStore.value as UserManager2
                // The cast throws if authStore holds anything other than UserManager2; swapping
                // the two lambdas would swap which runnable index each sign-in outcome posts.
                userManager.checkAuthSession({ AccountTopCallback(this.fragment, 1)() }, { AccountTopCallback(this.fragment, 0)() })
            }
            2 -> {
                vk.a_2.b()
                val navController = FragmentNavigation.findNavController(this.fragment)
                this.fragment.navigate(navController, R.id.accountTopFragment, ActionAccountTopToRegisterProfile(this.fragment.loggedIn))
            }
            3 -> {
                val navController = FragmentNavigation.findNavController(this.fragment)
                this.fragment.navigate(navController, R.id.accountTopFragment, ActionOnlyNavDirections(R.id.action_accountTopFragment_to_unsubscribeFragment))
            }
            4 -> {
                val scope = this.fragment.lifecycleScope
                // Runs in lifecycleScope, so it stops if the fragment's lifecycle is destroyed
                // first.
                scope.launch(block = NavigateHomeCoroutine(this.fragment))
            }
            5 -> {
                // Unlike index 4, this branch first sets analyticsEnabled to true on the
                // application and records the onboarding as done (later starts open home), and
                // only then goes home.
                val application = this.fragment.requireActivity().application as CustomApplication
                application.analyticsEnabled = true
                PreferenceStore(application).putBoolean(EMotPrefKey.Launch.IS_ONBOARDING_TERMS, true)
                val scope = this.fragment.lifecycleScope
                scope.launch(block = NavigateHomeOnUnsubscribeCoroutine(this.fragment))
            }
            6 -> {
                val registerViewModel = this.fragment.registerViewModel
                // client is set to POST_PROFILE before navigating, so the shared view model
                // already holds it when the next screen opens.
                registerViewModel.client = ProfileStep.POST_PROFILE
                val navController = FragmentNavigation.findNavController(this.fragment)
                // Navigates with an empty Bundle straight on the NavController, without the
                // fragment's navigate helper the other branches use.
                navController.navigate(R.id.action_accountTopFragment_to_countriesSelectionFragment, Bundle())
            }
            7 -> {
                val drawerLayout = this.fragment.binding.drawerLayout
                drawerLayout.open()
            }
            else -> {
                // Every index not listed above, including negatives and 8 or more, opens the QR
                // code scanner.
                val navController = FragmentNavigation.findNavController(this.fragment)
                this.fragment.navigate(navController, R.id.accountTopFragment, ActionAccountTopToQrCodeScanner())
            }
        }
    }
}
