package repository

import android.content.Context
import api.ProfileApi
import app.api.callback.BookingRequest
import app.token.RegisterToken
import com.google.gson.JsonObject
import network.ServiceType
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Registers the signed-in member on the app's server: the registration parameters become the
 * profile attributes of /users/{id}/profile (POST when the user has none yet, else PATCH).
 */
class RegisterRepository(private val context: Context) {

    /** register blocks on its requests, so it runs here, off the main thread. */
    val executor: Executor = sharedExecutor

    fun register(params: JsonObject, callback: (Result<Unit>) -> Unit) {
        val result = runCatching {
            val session = BookingRequest.getInstance(context)
            val api = BookingRequest.createRetrofit(ServiceType.USER_PROFILE).create(ProfileApi::class.java)
            val body = RegisterToken().apply { params.entrySet().forEach { (key, value) -> put(key, if (value.asJsonPrimitive.isBoolean) value.asBoolean else value.asString) } }
            val current = api.getProfile(session.sessionId(), session.token(), session.userId()).execute()
            // A member with no profile yet gets 404, and the registration then creates it.
            check(current.isSuccessful || current.code() == 404) { "GET profile: ${current.code()}" }
            val answer = if (current.body()?.attribute == null) {
                api.postProfile(session.sessionId(), session.token(), session.userId(), body).execute()
            } else {
                api.patchProfile(session.sessionId(), session.token(), session.userId(), body).execute()
            }
            check(answer.isSuccessful) { "register: ${answer.code()}" }
        }
        callback(result)
    }

    private companion object {
        private val sharedExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}
