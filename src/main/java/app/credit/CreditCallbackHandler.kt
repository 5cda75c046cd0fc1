/*
 * Handles two callbacks from the credit web view, selected by callback ID. ID 0 receives an
 * optional Error from a token request: null means success, so the current ID and access tokens are
 * packed into JSON and handed to a TaskRunnable on the main handler, while an error picks one of
 * three CreditTask follow-ups. Any other ID treats the value as an OnBackPressedCallback and steps
 * back through the web view's history before leaving the screen.
 */
package app.credit

import androidx.navigation.fragment.NavHostFragment
import androidx.activity.OnBackPressedCallback
import api.UserManager2
import app.api.callback.BookingRequest
import app.coroutine.SessionParams
import app.tasks.TaskRunnable
import jp.elvorio.emot.R
import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.emot.ui.account.credit.CreditWebViewFragment
import jp.elvorio.maasjapan.model.Error
import org.json.JSONObject
import vk.a_2

class CreditCallbackHandler(
    private val fragment: CreditWebViewFragment,
    private val callbackId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (callbackId) {
            0 -> {
                val error = value as Error?
                when {
                    error != null -> {
                        // Errors are dropped when the fragment is detached or when both code and
                        // message are null, so no task is posted in those cases.
                        if (fragment.isAdded && (error.code != null || error.message != null)) {
                            val isNotConnection = error.message == fragment.getString(R.string.not_connection)
                            val handler = fragment.mainHandler
                            when {
                                // The connection check compares message text and takes priority
                                // over the code, so a no-connection message with code
                                // invalid_session still posts task 2 and skips the session
                                // refresh.
                                isNotConnection -> {
                                    handler.post(CreditTask(fragment, 2))
                                }
                                // An invalid session refreshes the user manager with the shared
                                // session parameters before task 3 is posted.
                                error.code == "invalid_session" -> {
                                    (fragment.userManager.value as UserManager2).refresh(
                                        SessionParams.credentials,
                                        SessionParams.defaultValue
                                    )
                                    handler.post(CreditTask(fragment, 3))
                                }
                                else -> {
                                    handler.post(CreditTask(fragment, 4))
                                }
                            }
                        }
                    }
                    else -> {
                        val json = JSONObject()
                        json.put(TokenKey.ID_TOKEN.value, (fragment.secondaryLazy.value as BookingRequest).idToken())
                        json.put(TokenKey.ACCESS_TOKEN.value, (fragment.secondaryLazy.value as BookingRequest).accessToken())
                        a_2.b()
                        fragment.mainHandler.post(TaskRunnable(fragment, 19, json))
                    }
                }
            }
            else -> {
                // This cast throws ClassCastException if a non-zero callback ID is given any other
                // kind of value.
                value as OnBackPressedCallback
                a_2.b()
                val webView = fragment.webView
                when {
                    webView.canGoBack() -> {
                        a_2.b()
                        val newWebView = fragment.webView
                        newWebView.goBack()
                    }
                    else -> {
                        a_2.b()
                        if (!NavHostFragment.findNavController(fragment).p()) {
                            a_2.b()
                            fragment.requireActivity().finish()
                        }
                    }
                }
            }
        }
    }
}
