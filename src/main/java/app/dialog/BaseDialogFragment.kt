package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.interop.FragmentNavigation
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base of the app's dialogs and full-screen dialog pages. Subclasses build their dialog in createDialog
 * (onCreateDialog() and m() are this member under other names) and close through onDismissRequested.
 * navigate, logEvent and showMessage work as in BaseFragment2; closeScreen means popBack.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var savedState: Bundle? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedState = savedInstanceState
        return createDialog()
    }

    /** The plain dialog of DialogFragment unless a subclass builds its own. */
    open fun createDialog(): Dialog = super.onCreateDialog(savedState)

    open fun onDismissRequested() {
        dismiss()
    }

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
        @JvmStatic
        fun showMessage(fragment: Fragment, message: String) = BaseFragment2.showMessage(fragment, message)

        /** Leaves a dialog page: back to the previous destination, or just closes when there is none. */
        @JvmStatic
        fun popBack(fragment: BaseDialogFragment) {
            if (!FragmentNavigation.findNavController(fragment).popBackStack()) fragment.dismiss()
        }
    }
}
