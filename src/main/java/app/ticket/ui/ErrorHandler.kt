/*
 * Turns the outcome of a request into work for one of several web screens. invoke takes the
 * result, and handle picks a branch by kind and casts target to the screen type that kind expects.
 * If an error arrives and stopOnError is true, a failure action specific to that screen is posted.
 * Otherwise the session's ID and access tokens are packed into a JSONObject and sent back to the
 * screen, either through the screen's own runnable or through returnTokens. Screen actions are
 * posted through mainHandler, and kind 11 alone looks inside the error.
 */
package app.ticket.ui

import app.tasks.TaskRunnable
import android.os.Handler
import android.os.Looper
import app.api.callback.BookingRequest
import app.dialog.BaseFragment2
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.belteno.dialog.DialogActionRunnable
import app.planning.PlanningTask
import app.scanner.FragmentAction
import app.ticket.web.TicketDialogRunnable
import app.ticket.web.TicketWebActionRunnable
import jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment
import app.web.ActivityTask
import app.web.AroundWebFragment
import app.web.CarShareRunnable
import app.web.CarShareWebFragment
import app.web.DemandWebViewFragment
import app.web.FragmentTask
import app.web.JsonResultTask
import app.web.RentalCarWebFragment
import app.web.ShareCycleWebViewFragment
import app.web.TokenReturnTask
import app.web.UiTaskRunnable
import app.web.WebActions
import app.web.WebScriptTask
import app.web.WebUpdateTask
import jp.elvorio.emot.R
import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.emot.ui.coupon.CouponWebViewFragment
import jp.elvorio.maasjapan.model.Error
import org.json.JSONObject
import vk.a_2

/**
 * kind picks both the branch and the screen type, so target must be an instance of that type or
 * the cast in handle throws ClassCastException.
 */
internal class ErrorHandler(
    val stopOnError: Boolean,
    val target: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Sets kind to 11, the ticket detail dialog branch. The arguments come in the opposite order
     * to the primary constructor.
     */
    constructor(target: Any?, stopOnError: Boolean) : this(stopOnError, target, 11)

    /** Work goes back to the main thread, where each screen's own handler would run it. */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun handle(error: Error?) {
        when (kind) {
            // An error with stopOnError false is not treated as a failure: it goes to the else
            // branch, and tokens are returned just as for a null error.
            2 -> if (error != null && stopOnError) {
                val fragment = target as CouponWebViewFragment
                // getString runs inside the posted block, so the message is looked up when the
                // main thread runs it.
                mainHandler.post { BaseFragment2.showMessage(fragment, fragment.getString(R.string.system_error_message)) }
            } else {
                val jsonObject = JSONObject()
                val fragment = target as CouponWebViewFragment
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so the token branches need a live screen.
                jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
                jsonObject.toString()
                a_2.b()
                // Kind 6 uses TaskRunnable too. The two differ only in the code (22 here, 29
                // there) and in the screen passed.
                mainHandler.post(TaskRunnable(fragment, 22, jsonObject))
            }
            3 -> if (error != null && stopOnError) {
                val fragment = target as CycleQrCodeScannerDialogFragment
                mainHandler.post(FragmentAction(fragment, 2))
            } else {
                val fragment = target as CycleQrCodeScannerDialogFragment
                // The WebView is passed as a lambda, so it is read only when the posted block
                // runs, not when handle is called.
                returnTokens(fragment) { fragment.webView }
            }
            4 -> if (error != null && stopOnError) {
                val fragment = target as AroundWebFragment
                mainHandler.post(FragmentTask(fragment, 5))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as AroundWebFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
                jsonObject.toString()
                a_2.b()
                mainHandler.post(JsonResultTask(fragment, jsonObject, 1))
            }
            5 -> if (error != null && stopOnError) {
                val fragment = target as CarShareWebFragment
                mainHandler.post(CarShareRunnable(fragment, 4))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as CarShareWebFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
                jsonObject.toString()
                a_2.b()
                mainHandler.post(WebScriptTask(fragment, jsonObject, 0))
            }
            6 -> if (error != null && stopOnError) {
                val fragment = target as DemandWebViewFragment
                mainHandler.post(WebActions(fragment, 9))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as DemandWebViewFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
                jsonObject.toString()
                a_2.b()
                mainHandler.post(TaskRunnable(fragment, 29, jsonObject))
            }
            7 -> if (error != null && stopOnError) {
                val fragment = target as RentalCarWebFragment
                mainHandler.post(WebUpdateTask(fragment, 5))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as RentalCarWebFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
                jsonObject.toString()
                a_2.b()
                mainHandler.post(TokenReturnTask(fragment, jsonObject, 0))
            }
            8 -> if (error != null && stopOnError) {
                val fragment = target as ShareCycleWebViewFragment
                mainHandler.post(ActivityTask(fragment, 9))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as ShareCycleWebViewFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
                jsonObject.toString()
                a_2.b()
                mainHandler.post(UiTaskRunnable(fragment, jsonObject, 1))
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
            // The checks below run in order and the first match wins. For example, an error with
            // code "invalid_session" and the not-connected message gets code 17, not a sign-out.
            11 -> {
                if (error != null) {
                    val fragment = target as TicketWebViewDetailDialogFragment
                    // && binds tighter than ||, so a detached fragment is enough on its own to end
                    // handling. An error with neither code nor message also ends it. In both cases
                    // nothing is posted and no tokens are returned.
                    if (!fragment.isAdded || error.code == null && error.message == null) {
                        return
                    }
                    // Connection failure is found by comparing the message text with the
                    // not_connection string resource, so the error must carry exactly that text.
                    val notConnected = error.message == fragment.getString(R.string.not_connection)
                    val handler = mainHandler
                    if (notConnected) {
                        handler.post(TicketDialogRunnable(fragment, 17))
                        return
                    }
                    if (error.code == "invalid_session") {
                        // Sign-out runs directly on the calling thread, before the dialog action
                        // is posted.
                        fragment.userManager.signOut()
                        handler.post(TicketDialogRunnable(fragment, 18))
                        return
                    }
                    // Reached only by an error that matched neither case above. With stopOnError
                    // false it falls through, and the page still gets tokens.
                    if (stopOnError) {
                        handler.post(TicketDialogRunnable(fragment, 19))
                        return
                    }
                }
                // Reached with a null error, or with an unmatched error when stopOnError is false.
                val fragment = target as TicketWebViewDetailDialogFragment
                returnTokens(fragment) { fragment.webView }
            }
            else -> if (error != null && stopOnError) {
                // Every kind not listed above lands here, including 0, 1 and anything over 11, so
                // target must then be a PlanningWebViewFragment.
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
        // Tokens are read when handle runs, not when the script runs. The object goes into the
        // script through its string form, so it reaches the page as a JavaScript object literal.
        val jsonObject = JSONObject()
        jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
        jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
        jsonObject.toString()
        a_2.b()
        // evaluateJavascript gets no result callback, so whatever jcReturnTokens returns is
        // dropped.
        mainHandler.post { webView().evaluateJavascript("window.jcReturnTokens($jsonObject);", null) }
    }

    override fun invoke(input: Any?) {
        // Any non-null input that is not an Error makes this cast throw ClassCastException.
        handle(input as Error?)
    }
}
