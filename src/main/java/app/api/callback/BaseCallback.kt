package app.api.callback

import android.content.Context
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.Error
import retrofit2.Callback
import java.io.IOException

/**
 * A Retrofit callback that turns a failed call into an Error for its result: no connection (any
 * IOException) gives the not_connection text, anything else the system error text; the code is
 * empty either way.
 */
abstract class BaseCallback<T> : Callback<T> {
    @JvmField
    var lastError: Error? = null

    open fun handleFailure(context: Context, t: Throwable) {
        val message = if (t is IOException) R.string.not_connection else R.string.system_error_message
        lastError = Error("", context.getString(message))
    }
}
