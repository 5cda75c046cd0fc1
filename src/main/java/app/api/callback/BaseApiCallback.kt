package app.api.callback

import android.content.Context
import jp.elvorio.maasjapan.model.Error
import retrofit2.Call
import retrofit2.Response

/**
 * A callback that sends a failed call again, up to three tries in all: a failure or an answer
 * outside 200 to 399 raises retryCount and resends a clone of the call until retryCount reads 3,
 * which is when subclasses report. A subclass that resends a call itself sets retryCount back
 * to 0.
 */
abstract class BaseApiCallback(call: Call<Any>) : BaseCallback<Any>() {
    var retryCount = 0

    /** The error of the last failure, null after answers. */
    val error: Error? get() = lastError

    override fun handleFailure(context: Context, t: Throwable) {
        super.handleFailure(context, t)
        retry(lastCall)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        lastCall = call
        lastError = null
        if (response.code() !in 200..399) retry(call)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        lastCall = call
    }

    /** The call the last answer or failure came for. */
    private var lastCall: Call<Any> = call

    private fun retry(call: Call<Any>) {
        retryCount++
        if (retryCount < 3) call.clone().enqueue(this)
    }
}
