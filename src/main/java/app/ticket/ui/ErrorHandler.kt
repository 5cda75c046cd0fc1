package app.ticket.ui

import android.support.v4.media.c_2
import app.coroutine.SessionConstants
import app.planning.PlanningTask
import app.belteno.dialog.DialogActionRunnable
import app.scanner.FragmentAction
import app.tasks.TaskRunnable
import app.ticket.web.TicketDialogRunnable
import app.ticket.web.TicketWebActionRunnable
import app.ticket2.CouponRunnable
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
import app.webbridge.ViewTaskRunnable
import jp.elvorio.emot.R
import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.emot.ui.coupon.CouponWebViewFragment
import jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment
import jp.elvorio.maasjapan.model.Error
import org.json.JSONObject
import vk.a_2

/**
 * kind selects the concrete type of target, and each cast below throws ClassCastException when
 * they don't match.
 */
internal class ErrorHandler(
    val stopOnError: Boolean,
    val target: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The two-argument form always builds kind 11, the detail-dialog handler.
     */
    constructor(target: Any?, stopOnError: Boolean) : this(stopOnError, target, 11)

    fun handle(error: Error?) {
        when (kind) {
            // The failure runnable is posted only for a non-null error with stopOnError set. A
            // null error, or any error when stopOnError is false, falls through to posting the
            // token pair.
            2 -> if (error != null && stopOnError) {
                val fragment = target as CouponWebViewFragment
                fragment.handler.post(CouponRunnable(fragment, 4))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as CouponWebViewFragment
                // Both tokens are read from the repository at call time, so the page receives
                // whatever values are current when handling runs.
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                // Work is posted to the fragment's handler, so it runs on that handler's thread
                // after invoke returns.
                fragment.handler.post(TaskRunnable(fragment, 22, jsonObject))
            }
            3 -> if (error != null && stopOnError) {
                val fragment = target as CycleQrCodeScannerDialogFragment
                fragment.handler.post(FragmentAction(fragment, 2))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as CycleQrCodeScannerDialogFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(TaskRunnable(fragment, 24, jsonObject))
            }
            4 -> if (error != null && stopOnError) {
                val fragment = target as AroundWebFragment
                fragment.handler.post(ActivityTask(fragment, 5))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as AroundWebFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(JsonResultTask(fragment, jsonObject, 1))
            }
            5 -> if (error != null && stopOnError) {
                val fragment = target as CarShareWebFragment
                fragment.handler.post(CarShareRunnable(fragment, 4))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as CarShareWebFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(TokenReturnTask(fragment, jsonObject, 0))
            }
            6 -> if (error != null && stopOnError) {
                val fragment = target as DemandWebViewFragment
                fragment.handler.post(FragmentTask(fragment, 9))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as DemandWebViewFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(TaskRunnable(fragment, 29, jsonObject))
            }
            7 -> if (error != null && stopOnError) {
                val fragment = target as RentalCarWebFragment
                fragment.handler.post(UiTaskRunnable(fragment, 5))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as RentalCarWebFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(WebScriptTask(fragment, jsonObject, 0))
            }
            8 -> if (error != null && stopOnError) {
                val fragment = target as ShareCycleWebViewFragment
                fragment.handler.post(WebActions(fragment, 9))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as ShareCycleWebViewFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(WebUpdateTask(fragment, jsonObject, 1))
            }
            9 -> if (error != null && stopOnError) {
                val dialog = target as AssignBelteNoDialog
                dialog.handler.post(DialogActionRunnable(dialog, 10))
            } else {
                val jsonObject = JSONObject()
                val dialog = target as AssignBelteNoDialog
                jsonObject.put(TokenKey.ID_TOKEN.value, dialog.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, dialog.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                dialog.handler.post(ViewTaskRunnable(dialog, 2, jsonObject))
            }
            10 -> if (error != null && stopOnError) {
                val fragment = target as TicketWebPageFragment
                fragment.handler.post(TicketWebActionRunnable(fragment, 6))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as TicketWebPageFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(ViewTaskRunnable(fragment, 6, jsonObject))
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
                    val handler = fragment.handler
                    if (notConnected) {
                        handler.post(TicketDialogRunnable(fragment, 17))
                        return
                    }
                    // The order matters: the connection check wins over invalid_session, and
                    // invalid_session resets the session and returns even when stopOnError is
                    // false.
                    if (error.code == "invalid_session") {
                        fragment.userManager.resetSession(
                            SessionConstants.invalidSessionFirst,
                            SessionConstants.invalidSessionSecond,
                        )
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
                val jsonObject = JSONObject()
                val fragment = target as TicketWebViewDetailDialogFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(ViewTaskRunnable(fragment, 12, jsonObject))
            }
            else -> if (error != null && stopOnError) {
                // Kinds 0, 1 and any value above 11 end up here and require a
                // PlanningWebViewFragment target.
                val fragment = target as PlanningWebViewFragment
                fragment.handler.post(PlanningTask(fragment, 7))
            } else {
                val jsonObject = JSONObject()
                val fragment = target as PlanningWebViewFragment
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.getIdToken())
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.getAccessToken())
                jsonObject.toString()
                a_2.b()
                fragment.handler.post(ViewTaskRunnable(fragment, 14, jsonObject))
            }
        }
    }

    /**
     * A null input counts as success, and a non-Error input throws ClassCastException inside
     * handle.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                c_2.w(input)
                // This variant never receives its receiver and always fails.
                when (kind) {
                    0 -> throw NullPointerException("Parameter specified as non-null is null: parameter \$this\$inspectable")
                    else -> throw NullPointerException("Parameter specified as non-null is null: parameter \$this\$null")
                }
            }
            else -> handle(input as Error?)
        }
    }
}
