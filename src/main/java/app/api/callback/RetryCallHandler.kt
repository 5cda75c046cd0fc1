/*
 * Error handler that reloads data: mode 0 fetches the search history in Japanese through
 * ApiCallback. Other modes fetch the user in JST and hand the reply to RetryingApiCallback, which
 * may send it again.
 */
package app.api.callback

import api.MaasApi
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.user.User
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * Error handler that reloads the search history (mode 0) or the user, the latter with one delayed retry.
 */
internal class RetryCallHandler (
    private val httpService: MaasApi,
    private val request: BookingRequest,
    private val callback: Function1<Nothing, Any?>,
    private val mode: Int
) : Lambda<Unit>(1), (Error?) -> Unit {

    /**
     * The error is not read, so null and non-null errors start the same reload.
     */
    override fun invoke(error: Error?) {
        when (mode) {
            0 -> httpService.getSearchHistory(request.sessionId(), request.token(), "ja").enqueue(ApiCallback(
                callback,
                request,
                13
            ))

            else -> {
                /** Whether it is retried. */
                val retried = Ref.BooleanRef()
                // The call sits in a shared ref so the retrying callback can swap in the resent
                // call, and the BooleanRef above limits it to one resend.
                val callRef = Ref.ObjectRef<Call<Any>>()
                @Suppress("UNCHECKED_CAST")
                val call = httpService.getUser(request.sessionId(), request.token(), request.userId(), "JST") as Call<Any>
                // This must be set before RetryingApiCallback is built, because its constructor
                // reads callRef.element.
                callRef.element = call
                call.enqueue(RetryingApiCallback(
                    callRef,
                    retried,
                    httpService,
                    request,
                    @Suppress("UNCHECKED_CAST")
                    (callback as (User) -> Unit)
                ))
            }
        }
    }
}
