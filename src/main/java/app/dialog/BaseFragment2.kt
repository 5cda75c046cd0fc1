package app.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.account.EmptyArgs
import app.account.EnabledFlag
import app.state.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.AlertDialogFragment
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import org.greenrobot.eventbus.EventBus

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

    /**
     * The buttons of the not-logged-in dialog (ShowLoginDialog, request 5836) and the no-card dialog
     * (ShowCardNumberDialog, 2345) open the ACCOUNT section, whose first screen then logs in or sets
     * the card. Posted so the dialog closes first; the section is in place before the event goes out.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val event: Any = when (requestCode) {
            5836 -> EnabledFlag(false)
            2345 -> EmptyArgs()
            else -> return
        }
        val activity = requireActivity() as MainActivity
        Handler(Looper.getMainLooper()).post {
            activity.showMenuScreen(DrawerMenuItem.ACCOUNT, null)
            activity.supportFragmentManager.executePendingTransactions()
            EventBus.getDefault().post(event)
        }
    }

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
