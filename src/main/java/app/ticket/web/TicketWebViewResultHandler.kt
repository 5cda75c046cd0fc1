/*
 * Handles results returned to the ticket web view fragment, with the kind number choosing the
 * result type. Kind 0 takes a token request error and either sends tokens to the page, shows a
 * no-connection message, or signs out and shows the token-expiry dialog. Kind 1 takes a book
 * detail state and may show a popup. Other kinds take a finish flag that reloads the page and may
 * start loading a purchased book.
 */
package app.ticket.web

import androidx.lifecycle.viewModelScope
import app.state.EmptyState
import app.state.SuccessResult
import app.state.UiState
import dialogs.AppPopupDialog
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.ticket.MasterBookDetailResponse
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.launch
import logging.Logger

class TicketWebViewResultHandler(
    private val fragment: TicketWebViewFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val error = p1 as Error?
                if (error != null) {
                    // Nothing is posted, and no tokens are sent, when the fragment is detached or
                    // when the error has neither a code nor a message.
                    if (!fragment.isAdded || (error.code == null && error.message == null)) {
                        return Unit
                    }
                    val handler = fragment.mainHandler
                    // The no-connection case is detected by comparing the message text with the
                    // same string resource the fragment displays.
                    if (error.message == fragment.getString(R.string.not_connection)) {
                        handler.post(TicketWebViewAction(fragment, 5))
                        return Unit
                    } else if (error.code == "invalid_session") {
                        fragment.userManager.signOut()
                        handler.post(TicketWebViewAction(fragment, 6))
                        return Unit
                    }
                }
                // A null error, or one matching neither case above, falls through to posting the
                // tokens to the page.
                fragment.mainHandler.post(TicketWebViewAction(fragment, 0))
            }
            1 -> {
                val state = p1 as UiState
                if (state is SuccessResult) {
                    val masterBookDetailResponse = state.value as MasterBookDetailResponse
                    val content = masterBookDetailResponse.content
                    val descriptionJson = content?.descriptionJson
                    if (descriptionJson != null) {
                        val appPopupWindowURL = descriptionJson.appPopupWindowURL
                        val appPopupButtonLink = descriptionJson.appPopupButtonLink
                        val appPopupButtonText = descriptionJson.appPopupButtonText
                        // The popup opens only for a non-null, non-blank URL. Button text and link
                        // are passed to it unchanged.
                        if (!(appPopupWindowURL == null || appPopupWindowURL.isBlank())) {
                            AppPopupDialog(appPopupWindowURL, appPopupButtonText, appPopupButtonLink).show(fragment.parentFragmentManager, "PURCHASE")
                        }
                    }
                }
            }
            else -> {
                val boolean = p1 as Boolean
                fragment.argsLazy.value
                Logger.debug()
                if (boolean) {
                    fragment.webView.loadUrl("javascript:window.location.reload( true )")
                    fragment.ticketViewModel.finishEvent.value = false
                    val context = fragment.requireContext()
                    val prefs = context.getSharedPreferences("emot", 0)
                    val spec = SecretKeySpec("AES_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8), "AES")
                    val iv = IvParameterSpec("g5bZ7mTN9DzeZ0uI".toByteArray(Charsets.UTF_8))
                    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    // A stored id marks a pending purchase. For example, 42 clears detailData,
                    // launches TicketLoadCoroutine for 42 and removes the key. The next true flag
                    // then reads the -1 default and loads nothing.
                    val stampBookId = prefs.getInt("purchaseMasterBookId", -1)
                    if (stampBookId != -1) {
                        val viewModel = fragment.ticketViewModel
                        Logger.debug()
                        viewModel.detailData.value = EmptyState.INSTANCE
                        viewModel.viewModelScope.launch { TicketLoadCoroutine(viewModel, stampBookId).run() }
                        val editor = prefs.edit()
                        editor?.remove("purchaseMasterBookId")
                        editor?.apply()
                    }
                }
            }
        }
        return Unit
    }
}
