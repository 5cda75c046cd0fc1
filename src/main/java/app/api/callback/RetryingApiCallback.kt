package app.api.callback

import api.MaasApi
import app.log.LoggerHolder
import com.google.gson.Gson
import com.google.gson.JsonParseException
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.user.User
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Response

/**
 * Passes the loaded user to [callback]; after an error response the request is sent once more after a delay.
 */
internal class RetryingApiCallback(
    private val callRef: Ref.ObjectRef<Call<Any>>,
    private val retried: Ref.BooleanRef,
    private val httpService: MaasApi,
    private val request: BookingRequest,
    private val callback: (User) -> Unit
) : BaseApiCallback(callRef.element) {

    /**
     * Always shows the failure; the callback hears of it only once retryCount reads 3.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        handleFailure(request.context, t)
        LoggerHolder.logger.error()
        when {
            retryCount == 3 -> callback(User(
                error = (Error(error?.code, error?.message)))
            )
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        super.onResponse(call, response)
        val code = response.code()
        // Codes 200 to 399 count as success; a null body calls nothing.
        if (code in 200 until 400) {
            LoggerHolder.logger.info()
            val user = response.body() as User?
            if (user != null) {
                // Stamps the user with the response's Date header.
                user.responseTime = response.headers()["date"]
                callback(user)
            }
        } else if (retryCount == 3) {
            try {
                // Only the first error response is resent; a later one is parsed and reported.
                if (!retried.element) {
                    // Waits 3.5 seconds on the main looper before resending.
                    retried.element = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        @Suppress("UNCHECKED_CAST")
                        val retry = httpService.getUser(request.sessionId(), request.token(), request.userId(), "JST") as Call<Any>
                        callRef.element = retry
                        // The count starts again for the resent call, which reports once it reads 3.
                        retryCount = 0
                        retry.enqueue(this)
                    }, 3500L)
                    return
                }
                val body = response.errorBody()?.string()
                val error = Gson().fromJson(body, Error::class.java)
                LoggerHolder.logger.info()
                callback(User(error = error))
            } catch (e: JsonParseException) {
                callback(User(error = Error("", request.context.getString(R.string.get_failed))))
            }
        }
    }
}
