package app.home

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.interop.FragmentNavigation
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.model.qr.Key
import jp.elvorio.emot.model.qr.Value
import jp.elvorio.emot.ui.home.HomeTopFragment
import viewmodel.DetailStateViewModel

/**
 * A QR code scanned from the header button of home or of the account section (the scanner keeps it
 * in DetailStateViewModel.thirdResult, where the ticket detail reads its own scans): it is cleared,
 * and home opens what it names. The account section hands it to home as the section's argument.
 */
class ScannedCodeObserver(private val fragment: Fragment, private val callerId: Int) : Observer<String?> {

    override fun onChanged(value: String?) {
        val navController = FragmentNavigation.findNavController(fragment)
        // Only the scanner that this screen opened: the ticket detail takes the scans of its own.
        if (value == null || navController.currentDestination?.id != R.id.qrCodeScannerDialogFragment
            || navController.previousBackStackEntry?.destination?.id != callerId) return
        ViewModelProvider(fragment.requireActivity())[DetailStateViewModel::class.java].thirdResult.value = null
        // Once the scanner has closed.
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                if (destination.id != callerId) return
                controller.removeOnDestinationChangedListener(this)
                if (fragment is HomeTopFragment) open(fragment, value)
                else (fragment.requireActivity() as MainActivity).showMenuScreen(DrawerMenuItem.HOME, bundleOf(SCANNED_CODE to value))
            }
        })
    }

    companion object {
        const val SCANNED_CODE = "scanned_code"

        /** [fragment] (home or the account top, [callerId]) follows the scans of its header's scanner. */
        @JvmStatic
        fun observe(fragment: Fragment, callerId: Int) {
            ViewModelProvider(fragment.requireActivity())[DetailStateViewModel::class.java].thirdResult
                .observe(fragment.viewLifecycleOwner, ScannedCodeObserver(fragment, callerId))
            val handed = fragment.arguments?.getString(SCANNED_CODE) ?: return
            fragment.requireArguments().remove(SCANNED_CODE)
            Handler(Looper.getMainLooper()).post { open(fragment as HomeTopFragment, handed) }
        }

        /**
         * A code of the ticket store (type or fnc STR, or the ticket-store key) shows the store mode;
         * a code of the other kinds (model/qr Value) opens the ticket detail on it, which loads it
         * (a QR-setting page, with fnc, once). A code that names none of them opens nothing.
         */
        @JvmStatic
        fun open(home: HomeTopFragment, code: String) {
            if (!home.isAdded) return
            val query = Uri.Builder().encodedQuery(code.substringAfter('?', "")).build()
            val kinds = listOf(query.getQueryParameter(Key.TYPE.value), query.getQueryParameter(Key.FNC.value))
            if (Value.STR.value in kinds || query.getQueryParameter(Key.TICKET_STORE.value) != null) {
                home.binding.speedPager.currentItem = Mode.TICKET_STORE.index
            } else if (Value.entries.any { it.value in kinds }) {
                home.navigate(FragmentNavigation.findNavController(home), R.id.homeTopFragment,
                    HomeToTicketWebViewDetailAction(code, false))
            }
        }
    }
}
