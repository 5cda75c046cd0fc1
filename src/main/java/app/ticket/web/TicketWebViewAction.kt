/*
 * Runs one action on a ticket web view fragment, chosen by the kind number given at construction.
 * The action returns tokens or a fixed version string to the page's JavaScript, opens the past
 * coupon screen on its coupon tab, shows the token-expiry dialog, or shows a no-connection
 * message.
 */
package app.ticket.web

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.dialog.ShowTokenExpireDialog
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import logging.Logger
import org.json.JSONObject

class TicketWebViewAction(
    private val fragment: TicketWebViewFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The tokens are sent as a JSON object keyed by TokenKey values and placed inline
                // as the argument of window.jcReturnTokens.
                val jsonObject = JSONObject()
                jsonObject.put(TokenKey.ID_TOKEN.value, fragment.maaSJapanRepository.idToken)
                jsonObject.put(TokenKey.ACCESS_TOKEN.value, fragment.maaSJapanRepository.accessToken)
                Logger.debug()
                fragment.webView.evaluateJavascript("window.jcReturnTokens(" + jsonObject + ");", null)
            }
            1 -> {
                Logger.debug()
                fragment.webView.evaluateJavascript("window.jcAppVersion('2.8.10');", null)
            }
            2 -> {
                (fragment.requireActivity() as MainActivity).showMenuScreen(DrawerMenuItem.PAST_MY_TICKET_COUPON, Bundle().apply { putBoolean("shouldOpenCouponTab", true) })
            }
            3 -> fragment.lifecycleScope.launch { ShowTokenExpireDialog(fragment, null).invoke(this, null) }
            // Kind 4 posts a new action of kind 1, so the version reply runs as a separate
            // main-thread message.
            4 -> fragment.mainHandler.post(TicketWebViewAction(fragment, 1))
            5 -> fragment.showMessage(fragment.getString(R.string.not_connection))
            else -> fragment.lifecycleScope.launch { ShowTokenExpireDialog(fragment, null).invoke(this, null) }
        }
    }
}
