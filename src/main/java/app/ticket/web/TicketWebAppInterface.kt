/*
 * Bridges a ticket web page running in a WebView to the native dialog fragment that hosts it. The
 * page calls the @JavascriptInterface methods with plain strings or JSON. Most methods log, parse
 * what they need and post a TicketDialogRunnable or TicketWebActionTask with an action number to
 * fragment.mainHandler, so the fragment's views and view models are changed on the main thread
 * instead of the WebView's bridge thread. State is shared through the fragment: isLoaded, set by
 * ncErrorWeb, makes the QR and camera calls return early afterwards, and SharedPreferences keep
 * the last purchased id and a passport exchange counter.
 */
package app.ticket.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface

import java.security.NoSuchAlgorithmException
import java.util.Objects

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.model.notification.Ticket
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment

import org.json.JSONException
import org.json.JSONObject

import org.greenrobot.eventbus.EventBus
import app.home.HomeTopSentinel
import app.logging.Logger
import app.ticket.ui.ErrorHandler
import app.dialog.BaseFragment2
import common.InAppReviewHelper
import app.dialog.BaseDialogFragment
import app.interop.FragmentNavigation
import kotlin.jvm.internal.Ref

/**
 * Holds the dialog fragment that the bridge methods below act on through its handler, view models,
 * arguments, preferences context and user manager.
 */
class TicketWebAppInterface(val fragment: TicketWebViewDetailDialogFragment) {
    @JavascriptInterface
    @Throws(JSONException::class)
    fun ncModeDemand(json: String) {
        // The JSON is parsed and both keys read before anything is posted, so a malformed payload
        // or a missing id or master_bookingservice_id throws JSONException and the mode does not
        // change.
        val jsonObject = JSONObject(json)
        Logger.debug()

        val bookingId = jsonObject.getString("id")
        val masterBookId: Int = jsonObject.getInt("master_bookingservice_id")

        // Inside this main-thread task ncCloseWeb only queues the close runnable, so
        // recommendShown is set to the demand mode before the close action runs.
        fragment.mainHandler.post {
            ncCloseWeb()
            fragment.eventViewModel.recommendShown.value = Mode.DEMAND.value
        }
    }

    @JavascriptInterface
    fun ncReturnWeb(json: String) {
        Logger.debug()
        // The payload is not read; this overload posts action 7, the same action that ncUseTicket
        // posts.
        fragment.mainHandler.post(TicketDialogRunnable(fragment, 7))
    }

    @JavascriptInterface
    fun ncReturnWeb() {
        Logger.debug()
        // Action 2 is chosen only when portName equals the share-cycle mode value; any other
        // value, null included, gives action 3.
        if (fragment.reviewViewModel.portName.value == Mode.SHARE_CYCLE.value) {
            fragment.mainHandler.post(TicketDialogRunnable(fragment, 2))
        } else {
            fragment.mainHandler.post(TicketDialogRunnable(fragment, 3))
        }
    }

    @JavascriptInterface
    fun ncModeDemand() {
        Logger.debug()

        fragment.mainHandler.post {
            ncCloseWeb()
            fragment.eventViewModel.recommendShown.value = Mode.DEMAND.value
        }
    }

    @JavascriptInterface
    fun ncAppVersion() {
        Logger.debug()

        fragment.mainHandler.post(TicketDialogRunnable(fragment, 1))
    }

    @JavascriptInterface
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class, JSONException::class)
    fun ncBuyTicket(json: String) {
        Logger.debug()
        val jsonObject = JSONObject(json)

        val masterBookId: Int = jsonObject.getInt("master_book_id")
        val bookGroupId: Int = jsonObject.getInt("book_group_id")
        val startTime = jsonObject.getString("use_start_time")
        val endTime = jsonObject.getString("use_end_time")

        // Both ids become decimal strings for Ticket and the analytics bundle, e.g. master_book_id
        // 12 becomes "12"; the two times pass through as the page sent them.
        val refundTicket = Ticket(masterBookId.toString(), bookGroupId.toString(), startTime, endTime)

        val bundle = Bundle().apply {
            putString(Event.MASTER_BOOK_ID.value, masterBookId.toString())
        }
        fragment.logEvent(bundle, Event.TICKETSTORE_PURCHASE.value)

        val context = fragment.requireContext()
        val sharedPreferences = context.getSharedPreferences("emot", Context.MODE_PRIVATE)
        // Cipher setup of the encrypted preferences; the objects are not used here
        SecretKeySpec("AES_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8), "AES")
        IvParameterSpec("g5bZ7mTN9DzeZ0uI".toByteArray(Charsets.UTF_8))
        // Cipher.getInstance throws NoSuchAlgorithmException or NoSuchPaddingException if no
        // provider offers this transformation, which ends the call before the purchase id is saved
        // or the notification task is posted.
        Cipher.getInstance("AES/CBC/PKCS7Padding")

        // ユーザーがチケットを購入した時
        val editor = sharedPreferences.edit()
        // Each purchase overwrites the earlier value under purchaseMasterBookId; apply writes to
        // disk asynchronously.
        editor?.putInt("purchaseMasterBookId", masterBookId)
        editor?.apply()

        // The notification task gets the raw ids and start time as well as the Ticket built above.
        fragment.mainHandler.post(TicketPushNotifyTask(fragment, masterBookId, bookGroupId, startTime, refundTicket))
    }

    @JavascriptInterface
    fun ncCloseWeb() {
        Logger.debug()

        fragment.mainHandler.post(TicketDialogRunnable(fragment, 6))
    }

    @JavascriptInterface
    fun ncCopyCoupon(couponCode: String) {
        Logger.debug()

        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled couponCode and holds the page's text unchanged.
        val clip = ClipData.newPlainText("couponCode", couponCode)
        clipboard.setPrimaryClip(clip)
    }

    @JavascriptInterface
    fun ncCouponComplete(coupon_code: String) {
        Logger.debug()
        fragment.mainHandler.post(TicketWebActionTask(coupon_code, fragment, 0))
    }

    @JavascriptInterface
    fun ncDbsQrFromReserve() {
        Logger.debug()

        // Once ncErrorWeb has set isLoaded, this QR request is ignored.
        if (fragment.isLoaded) {
            return
        }

        fragment.mainHandler.post(TicketDialogRunnable(fragment, 4))
    }

    @JavascriptInterface
    fun ncDbsQrFromUsing() {
        Logger.debug()

        // Uses the same isLoaded gate as ncDbsQrFromReserve.
        if (fragment.isLoaded) {
            return
        }

        fragment.mainHandler.post(TicketDialogRunnable(fragment, 15))
    }

    @JavascriptInterface
    fun ncErrorOccurred(json: String) {
        Logger.debug()

        // The whole payload becomes the exception message, and Crashlytics records it as a
        // non-fatal report.
        val error = Throwable(json)
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    @JavascriptInterface
    fun ncErrorWeb(errorMessage: String) {
        // Set first and for every code, unknown ones included, so later QR and camera requests
        // return early even when no branch below matches.
        fragment.isLoaded = true

        Logger.debug()

        // Each listed code has one reaction; any other string only sets isLoaded.
        when (errorMessage) {
            "E00000001" -> fragment.mainHandler.post(TicketDialogRunnable(fragment, 10))
            "E00000002" -> fragment.userManager.requestTokens(ErrorHandler(fragment, true))
            "E00000003" -> fragment.mainHandler.post(TicketDialogRunnable(fragment, 11))
            "E00000004" -> {
                // The flag is held in a Ref so the posted lambda below can read it.
                val isSetQR = Ref.BooleanRef()
                // This is a case-sensitive search from index 0, so setQR anywhere in the URL, even
                // in its query, counts.
                if (fragment.args.url.indexOf("setQR", 0, false) != -1) isSetQR.element = true
                fragment.mainHandler.post {
                    // A QR-setting page loads again the next time the dialog opens.
                    if (isSetQR.element) fragment.stateModel.needsLoad = true
                    BaseDialogFragment.popBack(fragment)
                }
            }
            "E00000005" -> fragment.mainHandler.post(TicketDialogRunnable(fragment, 14))
            "E00009999" -> {
                // The message text is resolved before posting; only showing it runs on the main
                // thread.
                val errMsg = fragment.getString(R.string.system_error_message)
                fragment.mainHandler.post { BaseFragment2.showMessage(fragment, errMsg) }
            }
            "E00000013" -> fragment.mainHandler.post(TicketDialogRunnable(fragment, 12))
            "E00000023" -> fragment.mainHandler.post(TicketDialogRunnable(fragment, 13))
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun ncMyTicketStartAnimation(json: String) {
        val jsonObject = JSONObject(json)
        Logger.debug()

        val bundle = Bundle()
        // Each id is added only when its key is present, so with neither key the event is still
        // logged with an empty bundle; getString returns the text form of non-string values such
        // as numbers.
        if (jsonObject.has("master_pass_id")) {
            val masterPassId: String? = jsonObject.getString("master_pass_id")
            bundle.putString(Event.MASTER_PASS_ID.value, masterPassId)
        }

        if (jsonObject.has("master_sheet_id")) {
            val masterSheetId: String? = jsonObject.getString("master_sheet_id")
            bundle.putString(Event.MASTER_SHEET_ID.value, masterSheetId)
        }

        fragment.logEvent(bundle, Event.MYTICKET_USE_ANIMATION.value)
    }

    @JavascriptInterface
    fun ncOpenCamera(message: String) {
        Logger.debug()

        // Uses the same isLoaded gate as the QR requests.
        if (fragment.isLoaded) {
            return
        }

        fragment.mainHandler.post(TicketWebActionTask(fragment, message, 3))
    }

    @JavascriptInterface
    fun ncOpenCoupon(url: String) {
        Logger.debug()
        fragment.mainHandler.post(TicketWebActionTask(fragment, url, 6))
    }

    @JavascriptInterface
    fun ncOpenExternalCouponIndex() {
        Logger.debug()
        fragment.mainHandler.post(TicketDialogRunnable(fragment, 8))
    }

    @JavascriptInterface
    fun ncOpenExternalUrl(url: String) {
        Logger.debug()
        fragment.mainHandler.post(TicketWebActionTask(url, fragment, 8))
    }

    @JavascriptInterface
    fun ncOpenShare(json: String) {
        fragment.mainHandler.post(TicketWebActionTask(json, fragment, 4))
    }

    @JavascriptInterface
    fun ncOpenTerms(url: String) {
        fragment.mainHandler.post(TicketWebActionTask(fragment, url, 11))
    }

    @JavascriptInterface
    fun ncOpenTicket(url: String) {
        Logger.debug()
        fragment.mainHandler.post(TicketWebActionTask(fragment, url, 10))
    }

    @JavascriptInterface
    fun ncOpenTicketToExpress(url: String) {
        Logger.debug()
        fragment.mainHandler.post(TicketWebActionTask(fragment, url, 7))
    }

    @JavascriptInterface
    fun ncOpenURL(url: String) {
        val appUrl = Ref.ObjectRef<String>()
        appUrl.element = url

        Logger.debug()

        val uri = Uri.parse(url)
        uri.authority
        Logger.debug()
        uri.path
        Logger.debug()
        uri.scheme
        Logger.debug()
        Objects.toString(uri.queryParameterNames)
        Logger.debug()

        if (uri.scheme == "planning") {
            // getQueryParameter decodes the parameter; when it is absent the value is null and the
            // template writes the text null.
            val intentUrl = uri.getQueryParameter("url")

            appUrl.element = "$intentUrl&${fragment.getString(R.string.platform)}" +
                    "=${fragment.getString(R.string.android)}"

            fragment.mainHandler.post {
                fragment.navigate(
                    FragmentNavigation.findNavController(fragment),
                    R.id.ticketWebViewDetailDialogFragment,
                    ActionToPlanningWebViewFragment(appUrl.element)
                )
            }
        } else {
            // Any other scheme is handed to action 9 with the original string.
            fragment.mainHandler.post(TicketWebActionTask(fragment, url, 9))
        }
    }

    @JavascriptInterface
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun ncPassPortExchangeCompleted() {
        Logger.debug()

        val context = fragment.requireContext()
        val sharedPreferences = context.getSharedPreferences("emot", Context.MODE_PRIVATE)
        // Cipher setup of the encrypted preferences; the objects are not used here
        SecretKeySpec("AES_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8), "AES")
        IvParameterSpec("g5bZ7mTN9DzeZ0uI".toByteArray(Charsets.UTF_8))
        Cipher.getInstance("AES/CBC/PKCS7Padding")

        // The value -1 marks a missing counter, so the first call reads 0 and saves 1.
        var times = if (sharedPreferences.getInt("exchangedPassportCount", -1) == -1) {
            0
        } else {
            sharedPreferences.getInt("exchangedPassportCount", -1)
        }
        times++
        val editor = sharedPreferences.edit()
        editor?.putInt("exchangedPassportCount", times)
        editor?.apply()

        // Ask for an in-app review after the fifth exchange
        if (times == 5) {
            // Because the check is for equality, the prompt is tried only on the call that raises
            // the counter from 4 to 5; if reviewInfo is not ready then, later calls do not try
            // again because the counter moves past 5.
            val reviewHelper = InAppReviewHelper.getInstance(fragment.requireContext())
            val activity = fragment.requireActivity()
            if (reviewHelper.reviewInfo != null) {
                val manager = reviewHelper.reviewManager!!
                val reviewInfo = reviewHelper.reviewInfo!!
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // The completion result is ignored and does not change the counter.
                flow.addOnCompleteListener { }
            } else {
                Logger.debug()
            }
        }
    }

    @JavascriptInterface
    fun ncRequestTokens() {
        Logger.debug()

        // Passes false to ErrorHandler, whereas ncErrorWeb passes true for code E00000002.
        fragment.userManager.requestTokens(ErrorHandler(fragment, false))
    }

    @JavascriptInterface
    fun ncReturnNativeAppToContactUs() {
        Logger.debug()

        fragment.mainHandler.post(TicketDialogRunnable(fragment, 9))
    }

    @JavascriptInterface
    fun ncReturnNativeAppToMFITT() {
        // Dismisses the dialog, then posts a HomeTopSentinel on the default EventBus for its
        // subscribers.
        fragment.dismiss()
        EventBus.getDefault().post(HomeTopSentinel())
    }

    @JavascriptInterface
    fun ncRevertBrightness() {
        Logger.debug()

        fragment.mainHandler.post(TicketDialogRunnable(fragment, 5))
    }

    @JavascriptInterface
    fun ncSetBrightnessMax() {
        Logger.debug()

        fragment.mainHandler.post(TicketDialogRunnable(fragment, 16))
    }

    @JavascriptInterface
    fun ncSetTransferTicket(transferTicket: String) {
        Logger.debug()

        fragment.mainHandler.post(TicketWebActionTask(transferTicket, fragment, 5))
    }

    @JavascriptInterface
    fun ncTicketRefund(refundTicket: String) {
        Logger.debug()

        fragment.mainHandler.post(TicketWebActionTask(refundTicket, fragment, 1))
    }

    @JavascriptInterface
    fun ncUseExternalCoupon(url: String) {
        Logger.debug()

        fragment.mainHandler.post(TicketWebActionTask(url, fragment, 2))
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun ncUseTicket(json: String) {
        Logger.debug()
        val jsonObject = JSONObject(json)

        // These reads throw JSONException when a key is missing or cannot be converted, so action
        // 7 is posted only for payloads that carry all three fields.
        jsonObject.getInt("master_book_id")
        jsonObject.getInt("book_group_id")
        jsonObject.getString("use_end_time")

        fragment.mainHandler.post(TicketDialogRunnable(fragment, 7))
    }
}
