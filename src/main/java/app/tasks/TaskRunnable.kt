/*
 * Runs one small UI action chosen by an integer kind, casting target and argument to the types
 * that kind expects. Several kinds pass a JSON token object to a screen's web page through
 * window.jcReturnTokens. Others log analytics events, show an error, navigate, resize the home
 * bottom sheet, change the map view port or select a map location. A caller must pair each kind
 * with matching target and argument types, or a cast throws ClassCastException.
 */
package app.tasks

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.dialog.BaseDialogFragment
import app.dialog.BaseFragment2
import app.scanner.TicketDetailNavDirections
import app.home.HomeToTicketWebViewDetailAction
import app.home.UrlHolder
import app.logging.Logger
import app.map.bridge.MapWebViewFragment
import app.demand.util.LatLng
import app.interop.FragmentNavigation
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.model.home.mode.PortMode
import jp.elvorio.emot.ui.home.HomeTopFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Runs one of several small tasks, chosen by [kind], on [target] and [argument]. */
class TaskRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {
    override fun run() {
        // Any kind not listed, including values below 19 or above 28, goes to the else branch,
        // which expects a fragment and a JSON object.
        when (kind) {
            // Kinds 0 to 17 were library lambdas merged into this class (executors, fragment
            // transitions, strict mode, profile installer, Firebase and ZXing tasks): the real
            // libraries run them. Kind 18, the open-URI step, is MainActivity.openUri.
            19 -> {
                val fragment = target as Fragment /* CreditWebViewFragment */
                val tokenObj = argument as JSONObject
                val webView = pageOf(fragment)
                // The JSON text serves as a JavaScript object literal, so tokens {"a":1} run as
                // window.jcReturnTokens({"a":1}); with no result callback.
                webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null)
            }
            20 -> {
                val fragment = target as BaseFragment2 /* RegisterProfileFragment */
                val error = argument as jp.elvorio.maasjapan.model.Error
                // A null error message falls back to the localized system error string.
                val message = error.message ?: fragment.getString(R.string.system_error_message)
                fragment.showMessage(message)
            }
            21 -> {
                val couponCode = target as String
                val fragment = argument as BaseFragment2 /* CouponWebViewFragment */
                val bundle = Bundle()
                // The coupon code is sent under the COUPON_CODE key with the coupon-complete
                // event.
                bundle.putString(Event.COUPON_CODE.value, couponCode)
                fragment.logEvent(bundle, Event.MENU_COUPON_COMPLETE.value)
            }
            22 -> {
                val fragment = target as Fragment /* CouponWebViewFragment */
                val tokenObj = argument as JSONObject
                val webView = pageOf(fragment)
                webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null)
            }
            23 -> {
                val fragment = target as BaseDialogFragment /* CycleQrCodeScannerDialogFragment */
                val url = argument as String
                // The scan event is logged before navigation, so it is recorded even if navigation
                // fails.
                fragment.logEvent(Bundle(), Event.SHARE_CYCLE_QRREAD.value)
                // The current destination id is passed along with directions carrying the scanned
                // URL.
                fragment.navigate(
                    FragmentNavigation.findNavController(fragment),
                    R.id.cycleQrCodeScannerDialogFragment,
                    TicketDetailNavDirections(url))
            }
            24 -> {
                val fragment = target as Fragment /* CycleQrCodeScannerDialogFragment */
                val tokenObj = argument as JSONObject
                val webView = pageOf(fragment)
                webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null)
            }
            25 -> {
                val fragment = target as HomeTopFragment
                val event = argument as UrlHolder
                val navController = FragmentNavigation.findNavController(fragment)
                val url = event.url
                fragment.navigate(
                    navController,
                    R.id.homeTopFragment,
                    HomeToTicketWebViewDetailAction(url, false))
            }
            26 -> {
                val fragment = target as HomeTopFragment
                val isUpFlick = argument as Ref.BooleanRef
                // The flick direction is read from the Ref when the task runs, not when it was
                // created.
                fragment.updateBottomSheetHeight(isUpFlick.element, false)
            }
            27 -> {
                val portMode = target as PortMode
                val fragment = argument as MapWebViewFragment
                // A portMode value of x gives the script window.jcSetDbsChangeViewPort("x");.
                val script = "window.jcSetDbsChangeViewPort(\"" + portMode.value + "\");"
                Logger.log(emptyArray<Any>())
                // This branch uses the fragment's own webView property instead of searching the
                // view tree.
                fragment.webView.evaluateJavascript(script, null)
            }
            28 -> {
                val fragment = target as MapWebViewFragment
                val latLngPair = argument as LatLng
                // The location is handed to the map view model, which owns the selection.
                fragment.mapViewModel.selectLatLng(latLngPair)
            }
            else -> {
                val fragment = target as Fragment /* DemandWebViewFragment */
                val tokenObj = argument as JSONObject
                pageOf(fragment).evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null)
            }
        }
    }

    /**
     * The page of a web screen: the one WebView its layout holds (the screen's webView). Reached
     * through the view tree so this class needs none of the screens it serves.
     */
    private fun pageOf(screen: Fragment): WebView = findPage(screen.requireView())!!

    /**
     * Depth-first search in child order that stops at the first WebView, including the root
     * itself. It returns null when none exists, which pageOf turns into a NullPointerException.
     * requireView throws if the fragment has no view yet.
     */
    private fun findPage(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::findPage)
}
