/*
 * Performs one action on a ticket web-view dialog fragment, picked by the integer given at
 * construction. Actions call JavaScript functions in the fragment's web view, dismiss or pop the
 * dialog, open the QR scanner, show messages, change window brightness, or post an event on the
 * default EventBus. All state it touches lives on the fragment and its view models.
 */
package app.ticket.web

import androidx.lifecycle.lifecycleScope
import app.interop.FragmentNavigation
import app.dialog.BaseFragment2
import app.dialog.ShowTokenExpireDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.home.CodeHolder
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.home.mode.PortMode
import jp.elvorio.emot.model.home.mode.ShareCyclePortMode
import jp.elvorio.emot.model.qr.OpenCameraMessage
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import vk.b_2

class TicketDialogRunnable(
    private val fragment: TicketWebViewDetailDialogFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        // Any unmatched action, including negatives and values above 20, falls to the else branch,
        // which sends the page to its one-time code view.
        when (action) {
            0 -> {
                b_2.a.b()
                fragment.webView.evaluateJavascript("window.jcAppVersion('2.8.10');", null)
            }
            // Queues action 0 as a new message on the fragment's handler instead of running it
            // now.
            1 -> fragment.mainHandler.post(TicketDialogRunnable(fragment, 0))
            2 -> {
                fragment.dismiss()
                fragment.paymentViewModel.placeResult.value = false
                val busModeRaw = fragment.reviewViewModel.zoomLevel.value
                // A zoomLevel equal to PortMode.DOCOMO.id picks the DOCOMO share-cycle value; any
                // other value, null included, picks HELLO.
                val busMode = when (busModeRaw) {
                    PortMode.DOCOMO.id -> ShareCyclePortMode.DOCOMO.value
                    else -> ShareCyclePortMode.HELLO.value
                }
                EventBus.getDefault().post(CodeHolder(busMode))
            }
            3 -> {
                fragment.dismissAndNotify(false)
            }
            4 -> fragment.navigate(
                FragmentNavigation.findNavController(fragment),
                R.id.ticketWebViewDetailDialogFragment,
                ActionToQrCodeScannerDialogFragment(false, OpenCameraMessage.UNLOCKING.value)
            )
            5 -> {
                fragment.restoreBrightness()
            }
            // When state is already saved, the whole branch is skipped, so neither the error flag
            // nor the pop happens.
            6 -> if (!fragment.parentFragmentManager.isStateSaved) {
                fragment.paymentViewModel.errorResult.value = true
                FragmentNavigation.findNavController(fragment).popBackStack()
            }
            7 -> {
                fragment.dismissAndNotify(false)
            }
            // Actions 3 and 7 notify with false; only this one passes true.
            8 -> fragment.dismissAndNotify(true)
            // Throws ClassCastException if the hosting activity is not MainActivity.
            9 -> (fragment.requireActivity() as MainActivity).showMenuScreen(DrawerMenuItem.CONTACT, null)
            10 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.system_error_message))
            11 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.need_set_credit_to_buy_tickets))
            12 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.need_set_credit_error_unknown))
            13 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.need_set_credit_error_suspended))
            // Runs in the fragment's lifecycleScope, so the dialog job is cancelled once that
            // lifecycle is destroyed; action 18 does the same.
            14 -> fragment.lifecycleScope.launch { ShowTokenExpireDialog(fragment, null).invoke(this, null) }
            15 -> fragment.navigate(FragmentNavigation.findNavController(fragment), R.id.ticketWebViewDetailDialogFragment, ActionToQrCodeScannerDialogFragment(false, OpenCameraMessage.MY_USING.value))
            16 -> {
                // Remember the current brightness, then switch the window to full brightness
                val window = fragment.activity?.window
                if (window != null) {
                    val attributes = window.attributes
                    // Saved on the fragment before being overwritten, so the prior level stays
                    // readable.
                    fragment.originalBrightness = attributes.screenBrightness
                    attributes.screenBrightness = 1.0f
                    // Writing the attributes back is what makes the window apply the new
                    // brightness; editing the object alone does not.
                    window.attributes = attributes
                }
            }
            17 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.not_connection))
            18 -> fragment.lifecycleScope.launch { ShowTokenExpireDialog(fragment, null).invoke(this, null) }
            19 -> BaseFragment2.showMessage(fragment, fragment.getString(R.string.system_error_message))
            20 -> fragment.webView.evaluateJavascript("window.jcRedirectToEmergencyCode();", null)
            else -> fragment.webView.evaluateJavascript("window.jcRedirectToOnetimeCode();", null)
        }
    }
}
