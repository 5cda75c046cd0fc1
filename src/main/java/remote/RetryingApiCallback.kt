/*
 * Handles the response to one of two requests: a user deletion, or an account call built from a
 * BookingRequest's user id and token. A status from 200 to 399 calls callback with null.
 * Otherwise, once the inherited retryCount equals 3, the request is sent once more after 3.5
 * seconds. A second such failure parses the error body into Error. The callRef and retry
 * references are shared with the caller and updated here.
 */
package remote

import api.MaasApi
import api.UserManager2
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.callback.BaseApiCallback
import app.api.callback.BookingRequest
import com.google.gson.Gson
import jp.elvorio.maasjapan.model.Error
import kotlin.jvm.internal.Ref
import logging.Logger
import retrofit2.Call
import retrofit2.Response

/**
 * Shared callback for two requests: mode 0 retries through [UserManager2]'s api,
 * mode 1 retries through accountApi and publishes the response body to [responseData].
 */
class RetryingApiCallback private constructor(
    private val mode: Int,
    private val callRef: Ref.ObjectRef<Call<Any>>,
    private val callback: (Any?) -> Any?,
    private val retry: Ref.BooleanRef,
    private val responseData: MutableLiveData<String>?,
    private val accountApi: ((String, String) -> Call<Any>)?,
    private val session: BookingRequest?,
    private val serviceHolder: UserManager2?,
    private val code: String?,
    private val date: String?
) : BaseApiCallback(callRef.element) {

    constructor(
        callRef: Ref.ObjectRef<Call<Any>>,
        callback: (Any?) -> Any?,
        responseData: MutableLiveData<String>,
        retry: Ref.BooleanRef,
        accountApi: (String, String) -> Call<Any>,
        session: BookingRequest
    ) : this(1, callRef, callback, retry, responseData, accountApi, session, null, null, null)

    constructor(
        callRef: Ref.ObjectRef<Call<Any>>,
        callback: (Any?) -> Any?,
        isProcessing: Ref.BooleanRef,
        serviceHolder: UserManager2,
        code: String,
        date: String
    ) : this(0, callRef, callback, isProcessing, null, null, null, serviceHolder, code, date)

    /**
     * The context for handleFailure comes from whichever holder the chosen constructor filled. The
     * callback hears of a transport failure only when retryCount equals 3.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (mode == 0) {
            handleFailure(serviceHolder!!.context, t)
        } else {
            handleFailure(session!!.context, t)
        }
        Logger.error()
        if (retryCount == 3) {
            callback(Error(error?.code, error?.message))
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Logger.debug()
        super.onResponse(call, response)
        val statusCode = response.code()
        // Redirect codes also count as success: 302 passes and 400 does not.
        val isSuccess = statusCode in 200..399
        if (isSuccess) {
            Logger.debug()
            callback(null)
            if (mode != 0) {
                // In mode 1 the body's string form is posted to the LiveData, after callback has
                // already been told of success.
                responseData!!.postValue(response.body().toString())
            }
        } else if (retryCount == 3) {
            if (!retry.element) {
                // Wait once and send the same request again
                Handler(Looper.getMainLooper()).postDelayed({
                    // The flag is set inside the delayed block, so the next error response for
                    // this request takes the parsing branch instead of retrying again.
                    retry.element = true
                    val newCall = if (mode == 0) {
                        (serviceHolder!!.api as MaasApi).deleteUser(code!!, date!!)
                    } else {
                        accountApi!!(session!!.userId(), session.token())
                    }
                    // Storing the new call in the shared reference lets the caller holding callRef
                    // see the request that is now in flight.
                    callRef.element = newCall
                    retryCount = 0
                    // Enqueuing with this callback sends the retried response back through the
                    // same onResponse, with the mode and flag state unchanged.
                    newCall.enqueue(this)
                }, 3500L)
            } else {
                // Gson returns null for a null string, so a response with no error body makes
                // callback receive null here.
                val result = Gson().fromJson(
                    response.errorBody()?.string(),
                    Error::class.java
                )
                Logger.debug()
                callback(result)
            }
        }
    }
}
