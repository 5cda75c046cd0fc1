package bridge

import android.webkit.JavascriptInterface
import android.os.Bundle
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.model.token.TokenKey
import org.json.JSONObject
import jp.elvorio.emot.ui.coupon.CouponWebViewFragment
import logging.LoggerHolder

/**
 * The coupon-code page's calls into the app. Work is posted to the fragment's handler, because
 * the page calls in on the WebView's JavaScript thread.
 */
class JsBridge(private val fragment: CouponWebViewFragment) {

    /** The page asks for the signed-in user's tokens; they go back through window.jcReturnTokens. */
    @JavascriptInterface
    fun ncRequestTokens() {
        LoggerHolder.logger.log()
        val userManager = fragment.userManager
        userManager.requestTokens { error ->
            if (error == null) {
                val tokens = JSONObject()
                    .put(TokenKey.ID_TOKEN.value, userManager.idToken)
                    .put(TokenKey.ACCESS_TOKEN.value, userManager.accessToken)
                // The token hand-off of TaskRunnable kind 22.
                fragment.handler.post { fragment.webView.evaluateJavascript("window.jcReturnTokens(" + tokens + ");", null) }
            }
        }
    }

    /** A coupon code was entered and accepted: logged as the coupon-complete event. */
    @JavascriptInterface
    fun ncCouponComplete(couponCode: String) {
        LoggerHolder.logger.log()
        // What TaskRunnable kind 21 logs.
        fragment.handler.post {
            val bundle = Bundle()
            bundle.putString(Event.COUPON_CODE.value, couponCode)
            fragment.logEvent(bundle, Event.MENU_COUPON_COMPLETE.value)
        }
    }

    /** The page closes itself: the same as going back from its first page. */
    @JavascriptInterface
    fun ncCloseWeb() {
        fragment.handler.post { fragment.onBackPressed() }
    }
}
