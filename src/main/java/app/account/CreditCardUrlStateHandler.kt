package app.account

import android.content.Intent
import android.net.Uri
import app.state.ErrorResult
import app.state.SuccessResult
import app.state.UiState
import java.util.Objects
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.account.AccountTopFragment
import logging.LoggerHolder

/**
 * The account screen's answer to the card-URL states of its view model (SwitchLambda kind 24 in the
 * first commit): the URL opens in the browser.
 */
class CreditCardUrlStateHandler(private val fragment: AccountTopFragment) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        // On success the loading state stops and the URL opens with ACTION_VIEW, which
        // throws ActivityNotFoundException if no app can handle it. On error the loading
        // state stops and the system error message shows. Any other state shows loading.
        val state = o as UiState
        if (state is SuccessResult) {
            fragment.binding.setLoading(false)
            val url = state.value as String
            LoggerHolder.logger.debug()
            val uri = Uri.parse(url)
            fragment.startActivity(Intent("android.intent.action.VIEW", uri))
        } else if (state is ErrorResult) {
            fragment.binding.setLoading(false)
            Objects.toString(state.error)
            LoggerHolder.logger.debug()
            fragment.showMessage(fragment.getString(R.string.system_error_message))
        } else {
            fragment.binding.setLoading(true)
            LoggerHolder.logger.debug()
        }
    }
}
