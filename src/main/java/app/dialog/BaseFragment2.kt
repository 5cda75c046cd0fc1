package app.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.state.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.AlertDialogFragment

/**
 * Base of the app's screens: guarded navigation, analytics events and the alert that shows a message.
 * Names callers use for the same members: navigateSafely and w mean navigate; showErrorDialog,
 * showDefaultErrorDialog, showMessageDialog, showAlert, showErrorAlert, showError, showErrorMessage and
 * showCreditErrorDialog mean showMessage; dismissDialog and hideLoading mean dismissMessage.
 */
abstract class BaseFragment2 : BaseHiltFragment() {

    /**
     * Navigates by [directions] only while [navController] is still on [currentDestinationId], so a
     * second tap during the transition does not navigate twice.
     */
    fun navigate(navController: NavController, currentDestinationId: Int, directions: NavDirections) {
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(directions)
        }
    }

    fun logEvent(bundle: Bundle, event: String) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent(event, bundle)
    }

    fun showMessage(message: String) = showMessage(this, message)

    companion object {
        const val MESSAGE_TAG = "message"

        /** Shows [message] in an AlertDialogFragment over [fragment], unless an alert is already showing. */
        @JvmStatic
        fun showMessage(fragment: Fragment, message: String) {
            if (AppPreferences.isAlertShowing || !fragment.isAdded) return
            AppPreferences.isAlertShowing = true
            val alert = AlertDialogFragment()
            alert.message = message
            alert.show(fragment.childFragmentManager, MESSAGE_TAG)
        }

        /** Closes the alert that showMessage opened over [fragment], if it is still there. */
        @JvmStatic
        fun dismissMessage(fragment: Fragment) {
            (fragment.childFragmentManager.findFragmentByTag(MESSAGE_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
            AppPreferences.isAlertShowing = false
        }
    }
}
