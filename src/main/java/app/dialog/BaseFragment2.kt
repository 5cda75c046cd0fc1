package app.dialog

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.firebase.analytics.FirebaseAnalytics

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
}
