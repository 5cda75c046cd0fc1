/*
 * Error handler that sends a RegisterToken body again as JSON with the request's session id and
 * token. Mode 0 posts it as geolocation logs, and any other mode posts it as search history.
 */
package app.api.callback

import api.MaasApi
import app.token.RegisterToken
import jp.elvorio.maasjapan.model.Error
import kotlin.jvm.internal.Lambda

internal class BodyCallHandler(
    private val httpService: MaasApi,
    private val request: BookingRequest,
    private val body: RegisterToken,
    private val callback: (Any?) -> Any?,
    private val mode: Int
) : Lambda<Unit>(1), (Error?) -> Unit {

    /**
     * The error is never read, so any call, even with null, starts the request.
     */
    override fun invoke(error: Error?) {
        when (mode) {
            0 -> httpService.postGeolocationLogs(
                "application/json", request.sessionId(), request.token(), body).enqueue(ApiCallback(
                callback,
                request,
                15
            ))
            else -> httpService.postSearchHistory(
                "application/json", request.sessionId(), request.token(), body).enqueue(ApiCallback(
                    callback,
                    request,
                    16
            ))
        }
    }
}
