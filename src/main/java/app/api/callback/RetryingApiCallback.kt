package app.api.callback

import api.MaasApi
import app.json.AdjustSerializer
import app.json.JsonReadException
import app.log.LoggerHolder
import app.ticket.ui.BindingInflater
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.user.User
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Response

/**
 * Passes the loaded user to [callback]; after an error response the request is sent once more after a delay.
 */
internal class RetryingApiCallback(
    private val callRef: Ref.ObjectRef<Call<*>>,
    private val retried: Ref.BooleanRef,
    private val httpService: MaasApi,
    private val request: BookingRequest,
    private val callback: (User) -> Unit
) : RetryBaseCallback(callRef.element) {

    /**
     * Always shows the failure; the callback hears of it only while mode is 3.
     */
    override fun onFailure(call: Call<*>, t: Throwable) {
        super.showFailure(request.context, t)
        LoggerHolder.logger.error()
        when {
            mode == 3 -> callback(User(
                error = (Error(error?.code, error?.message)))
            )
        }
    }

    override fun onResponse(call: Call<*>, response: Response<*>) {
        super.onResponse(call, response)
        val code = BindingInflater.logResponse(LoggerHolder.logger, arrayOfNulls<Any>(0), response)
        // Codes 200 to 399 count as success; a null body calls nothing.
        if (code in 200 until 400) {
            LoggerHolder.logger.info()
            val user = response.body() as User?
            if (user != null) {
                // Stamps the user with the response's Date header.
                user.responseTime = response.headers()["date"]
                callback(user)
            }
        } else if (mode == 3) {
            try {
                // Only the first error response is resent; a later one is parsed and reported.
                if (!retried.element) {
                    // Blocks the current thread for 3.5 seconds before resending.
                    Thread.sleep(3500L)
                    retried.element = true
                    val retry = httpService.getUser(request.sessionId(), token = request.token(), request.userId(), "JST")
                    callRef.element = retry
                    // With mode left at 0, an error on the resent call skips this branch.
                    mode = 0
                    retry.enqueue(this)
                    return
                }
                val body = response.errorBody()?.string()
                val error = AdjustSerializer().fromJson(Error::class.java, body)
                LoggerHolder.logger.info()
                callback(User(error = error))
            } catch (e: JsonReadException) {
                callback(User(error = Error("", request.context.getString(R.string.get_failed))))
            }
        }
    }
}
