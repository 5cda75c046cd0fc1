package app.ticket.web

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.api.callback.BookingRequest
import app.belteno.dialog.DialogActionRunnable
import app.planning.PlanningTask
import app.scanner.FragmentAction
import jp.elvorio.emot.R
import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment
import jp.elvorio.maasjapan.model.Error
import org.json.JSONObject
import vk.a_2

/**
 * The answer to a ticket page's token request (UserManager2.requestTokens), kept apart from
 * ErrorHandler, which hands these kinds here: 3 the bike-share scanner, 9 the limited-express
 * booking, 10 the ticket web page, 11 the ticket detail, any other kind the planning page. With
 * tokens (or an error the screen lets pass) the page gets them through jcReturnTokens; otherwise
 * the screen's error step runs.
 */
internal class TicketTokenCallback(
    val stopOnError: Boolean,
    val target: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The two-argument form always builds kind 11, the detail-dialog handler.
     */
    constructor(target: Any?, stopOnError: Boolean) : this(stopOnError, target, 11)

    /** Work goes back to the main thread, where each screen's own handler would run it. */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun handle(error: Error?) {
        when (kind) {
            3 -> if (error != null && stopOnError) {
                val fragment = target as CycleQrCodeScannerDialogFragment
                mainHandler.post(FragmentAction(fragment, 2))
            } else {
                val fragment = target as CycleQrCodeScannerDialogFragment
                returnTokens(fragment) { fragment.webView }
            }
            9 -> if (error != null && stopOnError) {
                val dialog = target as AssignBelteNoDialog
                mainHandler.post(DialogActionRunnable(dialog, 10))
            } else {
                val dialog = target as AssignBelteNoDialog
                returnTokens(dialog) { dialog.webView }
            }
            10 -> if (error != null && stopOnError) {
                val fragment = target as TicketWebPageFragment
                mainHandler.post(TicketWebActionRunnable(fragment, 6))
            } else {
                val fragment = target as TicketWebPageFragment
                returnTokens(fragment) { fragment.webView }
            }
            11 -> {
                if (error != null) {
                    val fragment = target as TicketWebViewDetailDialogFragment
                    // Nothing is posted at all, not even tokens, when the fragment is detached or
                    // the error carries neither code nor message.
                    if (!fragment.isAdded || error.code == null && error.message == null) {
                        return
                    }
                    // A connection failure is detected by comparing the message with the localized
                    // string. A message worded differently does not count as one.
                    val notConnected = error.message == fragment.getString(R.string.not_connection)
                    val handler = mainHandler
                    if (notConnected) {
                        handler.post(TicketDialogRunnable(fragment, 17))
                        return
                    }
                    // The order matters: the connection check wins over invalid_session, and
                    // invalid_session resets the session and returns even when stopOnError is
                    // false.
                    if (error.code == "invalid_session") {
                        fragment.userManager.signOut()
                        handler.post(TicketDialogRunnable(fragment, 18))
                        return
                    }
                    // If stopOnError is false, a remaining error falls through and the tokens are
                    // posted as on success.
                    if (stopOnError) {
                        handler.post(TicketDialogRunnable(fragment, 19))
                        return
                    }
                }
                // This is reached for a null error, or for an error not handled above while
                // stopOnError is false.
                val fragment = target as TicketWebViewDetailDialogFragment
                returnTokens(fragment) { fragment.webView }
            }
            else -> if (error != null && stopOnError) {
                // Kinds 0, 1 and any value above 11 end up here and require a
                // PlanningWebViewFragment target.
                val fragment = target as PlanningWebViewFragment
                mainHandler.post(PlanningTask(fragment, 7))
            } else {
                val fragment = target as PlanningWebViewFragment
                returnTokens(fragment) { fragment.webView }
            }
        }
    }

    /** The page gets the session's tokens through jcReturnTokens, on the main thread. */
    private fun returnTokens(fragment: Fragment, webView: () -> WebView) {
        val jsonObject = JSONObject()
        jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
        jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
        jsonObject.toString()
        a_2.b()
        mainHandler.post { webView().evaluateJavascript("window.jcReturnTokens($jsonObject);", null) }
    }

    override fun invoke(input: Any?) = handle(input as Error?)
}
