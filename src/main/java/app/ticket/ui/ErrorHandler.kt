package app.ticket.ui

import app.tasks.TaskRunnable
import android.os.Handler
import android.os.Looper
import app.api.callback.BookingRequest
import app.dialog.BaseFragment2
import app.ticket.web.TicketTokenCallback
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

    /** Work goes back to the main thread, where each screen's own handler would run it. */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun handle(error: Error?) {
        when (kind) {
            // The failure runnable is posted only for a non-null error with stopOnError set. A
            // null error, or any error when stopOnError is false, falls through to posting the
            // token pair.
            2 -> if (error != null && stopOnError) {
                val fragment = target as CouponWebViewFragment
                mainHandler.post { BaseFragment2.showMessage(fragment, fragment.getString(R.string.system_error_message)) }
            } else {
                val jsonObject = JSONObject()
                val fragment = target as CouponWebViewFragment
                // Both tokens are read from the repository at call time, so the page receives
                // whatever values are current when handling runs.
                jsonObject.put(TokenKey.ID_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).idToken)
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, BookingRequest.getInstance(fragment.requireContext()).accessToken)
                jsonObject.toString()
                a_2.b()
                // Work is posted to the fragment's handler, so it runs on that handler's thread
                // after invoke returns.
                mainHandler.post(TaskRunnable(fragment, 22, jsonObject))
            }
            // The ticket screens' kinds: TicketTokenCallback.
            3 -> TicketTokenCallback(stopOnError, target, kind).handle(error)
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
            else -> TicketTokenCallback(stopOnError, target, kind).handle(error)
        }
    }

    /**
     * A null input counts as success, and a non-Error input throws ClassCastException inside
     * handle.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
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
