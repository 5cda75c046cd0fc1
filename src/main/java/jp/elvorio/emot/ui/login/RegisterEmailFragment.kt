/*
 * Runs email sign-up in two steps on the shared login-menu layout. setupViews strips spaces from
 * the address, stores it as userId on the activity-shared RegisterViewModel and starts
 * signUpWithEmail. setupListeners sends the second field's text to confirmSignUpWithEmail as the
 * confirmation code, but only for that same address. Progress and failures come back through the
 * view model's LiveData observed in onViewCreated. An activity result with request code 2235 and
 * RESULT_OK returns to the login screen.
 */
package jp.elvorio.emot.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.logging.Loggers
import app.signup.ProfileStep
import app.snackbar.SnackbarStyle
import jp.elvorio.emot.R
import kotlinx.coroutines.launch

class RegisterEmailFragment : LoginMenuBaseFragment() {

    private val registerViewModel by activityViewModels<RegisterViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2235 && resultCode == Activity.RESULT_OK) {
            Loggers.debug()
            // With inclusive false, loginNowAccountFragment stays on the stack and becomes the
            // visible screen.
            findNavController().popBackStack(R.id.loginNowAccountFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The end of a confirmation with the right code (the step is then REGISTER) goes on to the
        // country and the policy acceptance, which registers the member.
        registerViewModel.loadingLiveData.observe(viewLifecycleOwner) { status ->
            Loggers.debug("$status")
            if (status == false && registerViewModel.client == ProfileStep.REGISTER) {
                findNavController().navigate(R.id.countriesSelectionFragment)
            }
        }
        // A refused sign-up or code shows here and is taken, so it does not reach the policy screen.
        registerViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            getSystemViewModel().setMessageLiveData(Triple(SnackbarStyle.Caution, error.message ?: getString(R.string.message_login_failed), 0))
        }
        // Only logged; this screen moves on through loadingLiveData instead.
        registerViewModel.registerResultLiveData.observe(viewLifecycleOwner) {
            Loggers.debug("$it")
        }
    }

    override fun setupListeners() {
        val email = getBinding().mailField.text.toString().replace(" ", "")
        getBinding().mailField.setText(email)
        // The second field's text is used as the confirmation code, unchanged.
        val password = getBinding().nameField.text.toString()

        if (email.isEmpty()) {
            getSystemViewModel().setMessageLiveData(
                Triple(
                    SnackbarStyle.Caution,
                    getString(R.string.message_login_button_empty_email),
                    0
                )
            )
            return
        } else if (email != registerViewModel.userId) {
            getSystemViewModel().setMessageLiveData(
                Triple(
                    SnackbarStyle.Caution,
                    getString(R.string.message_login_button_changed_email),
                    3
                )
            )
            return
        }
        val model = registerViewModel
        Loggers.info()
        // Launched in the view model's scope, so the confirmation is not cancelled when this
        // fragment's view goes away.
        model.viewModelScope.launch {
            model.confirmSignUpWithEmail(
                username = email,
                confirmationCode = password
            )
        }
    }

    override fun getTitleText() = getString(R.string.title_register_email)

    override fun getEmailHint() = getString(R.string.registration)

    override fun setupViews() {
        setupNavigation()

        // The same space removal as setupListeners; an empty result only shows a caution and
        // starts no sign-up.
        val email = getBinding().mailField.text.toString().replace(" ", "")
        if (email.isEmpty()) {
            getSystemViewModel().setMessageLiveData(
                Triple(
                    SnackbarStyle.Caution,
                    getString(R.string.message_send_button_empty_email),
                    0
                )
            )
        } else {
            getBinding().mailField.setText(email)
            registerViewModel.also {
                Loggers.debug("registerUser with email $email")
                // Stored before the launch so a later confirmation can check that the address has
                // not changed.
                it.userId = email
                it.viewModelScope.launch {
                    it.signUpWithEmail(userId = email)
                }
            }
        }
    }
}
