/*
 * Handles the response to a getUser request and reports the result to callback as a User. A 200 to
 * 399 status yields the body with responseTime taken from the "date" header. Once retryCount
 * equals 3, an error response triggers one delayed resend. A later error is parsed into the User's
 * error field. The callRef and retry references are shared with the caller.
 */
package remote

import android.content.Context
import android.os.Handler
import android.os.Looper
import api.MaasApi
import api.UserManager2
import app.api.callback.BaseApiCallback
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.user.User
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.internal.Ref
import logging.Logger
import retrofit2.Call
import retrofit2.Response

class UserApiCallback(
    private val callRef: Ref.ObjectRef<Call<Any>>,
    private val retry: Ref.BooleanRef,
    private val serviceHolder: UserManager2,
    private val code: String,
    private val date: String,
    private val region: String,
    private val callback: (Any?) -> Any?
) : BaseApiCallback(callRef.element) {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        handleFailure(serviceHolder.context as Context, t)
        Logger.error()
        if (retryCount == 3) {
            // Transport failures are reported as a User that holds only an error, built from the
            // code and message that handleFailure stored.
            callback(User(error = Error(error?.code, error?.message)))
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        super.onResponse(call, response)

        Logger.debug()
        val statusCode = response.code()
        val isSuccess = statusCode in 200..399
        if (isSuccess) {
            Logger.debug()
            val user = response.body() as User?
            if (user != null) {
                user.responseTime = response.headers()["date"]
                callback(user)
            }
        } else if (retryCount == 3) {
            try {
                // The flag is set before the post, so a second error response arriving first is
                // parsed instead of triggering a second retry.
                if (!retry.element) {
                    // Wait once and send the same request again
                    retry.element = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        callRef.element = (serviceHolder.api as MaasApi).getUser(code, date, region, "JST") as Call<Any>
                        retryCount = 0
                        callRef.element.enqueue(this)
                    }, 3500L)
                    // Returning here skips error parsing, so callback is not called until the
                    // retried response arrives.
                    return
                }
                val result = Gson().fromJson(
                    response.errorBody()?.string(),
                    Error::class.java
                )
                Logger.debug()
                callback(User(error = result))
            } catch (e: JsonParseException) {
                callback(User(error = Error("", (serviceHolder.context as Context).getString(R.string.get_failed))))
            }
        }
    }
}
