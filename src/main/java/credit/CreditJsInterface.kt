package credit

import android.webkit.JavascriptInterface
import api.UserManager2
import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.emot.ui.account.credit.CreditWebViewFragment
import logging.LoggerHolder
import org.json.JSONObject

/**
 * The card-entry page's calls into the app. They arrive on the WebView's JavaScript thread, so
 * anything that touches the views is posted to the fragment's main-thread handler.
 */
class CreditJsInterface(private val fragment: CreditWebViewFragment) {

    /** The page asks for the signed-in user's tokens; they go back through window.jcReturnTokens. */
    @JavascriptInterface
    fun ncRequestTokens() {
        LoggerHolder.log()
        val userManager = UserManager2.getInstance(fragment.requireContext())
        userManager.requestTokens { error ->
            if (error == null) {
                val tokens = JSONObject()
                    .put(TokenKey.ID_TOKEN.value, userManager.idToken)
                    .put(TokenKey.ACCESS_TOKEN.value, userManager.accessToken)
                // The token hand-off of TaskRunnable kind 19.
                fragment.mainHandler.post { fragment.webView.evaluateJavascript("window.jcReturnTokens(" + tokens + ");", null) }
            } else {
                fragment.mainHandler.post { fragment.showMessage(error.message ?: "") }
            }
        }
    }

    /** The card was registered, or the page was left: the page closes. */
    @JavascriptInterface
    fun ncCloseWeb() {
        LoggerHolder.log()
        fragment.mainHandler.post { fragment.close() }
    }

    /** The page failed: its message is shown. */
    @JavascriptInterface
    fun ncErrorWeb(errorMessage: String) {
        LoggerHolder.log(errorMessage)
        fragment.mainHandler.post { fragment.showMessage(errorMessage) }
    }
}
