package app.api.callback

import api.MaasApi
import jp.elvorio.maasjapan.model.Error
import kotlin.jvm.internal.Lambda

/**
 * Error handler that sends a request again through [httpService]; [mode] selects which one.
 */
internal class SimpleCallHandler private constructor(
    private val httpService: MaasApi,
    private val sessionId: String,
    private val token: String,
    private val callback: (Any?) -> Any?,
    private val request: BookingRequest,
    private val mode: Int
) : Lambda<Unit>(1), (Error?) -> Unit {

    /**
     * Mode 0: on error, sends the word search again in Japanese, reporting to the search callback
     * (SearchPointErrorCallback).
     */
    constructor(
        httpService: MaasApi,
        sessionId: String,
        token: String,
        callback: (Any?) -> Any?,
        authentication: BookingRequest
    ) : this (
        httpService,
        sessionId,
        token,
        callback,
        authentication,
        0
    )

    /**
     * Mode 1: this constructor puts the request before the token, unlike the mode 0 one; the
     * reservation answer goes to callback (DemandResponseHandler).
     */
    constructor(
        httpService: MaasApi,
        sessionId: String,
        authentication: BookingRequest,
        token: String,
        callback: (Any?) -> Any?
    ) : this (
        httpService,
        sessionId,
        token,
        callback,
        authentication,
        1
    )

    /**
     * The error argument is ignored; each call always sends one new request.
     */
    override fun invoke(error: Error?) {
        when (mode) {
            // Any mode other than 0 falls through to getReservation.
            0 -> httpService.searchWord(sessionId, token, "ja").enqueue(ApiCallback(
                callback,
                request,
                5
            ))

            else -> httpService.getReservation(sessionId, request.token(), token).enqueue(ApiCallback(
                callback,
                request,
                11
            ))
        }
    }
}
