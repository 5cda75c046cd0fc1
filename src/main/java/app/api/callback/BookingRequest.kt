package app.api.callback

import android.content.Context
import android.os.Handler
import android.os.Looper
import api.MaasApi
import api.PointSearchApi
import api.ProfileApi
import api.UserManager2
import app.token.RegisterToken
import com.google.gson.Gson
import config.AppConfig
import jp.elvorio.emot.R
import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.preference.MaaSJapanPrefKey
import jp.elvorio.maasjapan.model.search.point.SearchPointMode
import jp.elvorio.maasjapan.model.search.point.light.PointLightModel
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet
import jp.elvorio.maasjapan.model.user.User
import network.ServiceType
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The signed-in user's requests to the app's server. The Authorization header carries the id token
 * (sessionId) and Access-Token the access token (token), both read from the "maasjapan" session
 * that UserManager2 keeps. Each request waits for valid tokens (enqueue) and answers its callback
 * through ApiCallback, whose kind decides what the callback receives.
 */
class BookingRequest private constructor(@JvmField val context: Context) {

    private val preferences = context.getSharedPreferences(MaaSJapanPrefKey.PREF_NAME, Context.MODE_PRIVATE)

    /** Runs each request's handler once the tokens are known, off the main thread. */
    val executor: Executor = requestExecutor

    val idToken: String get() = preferences.getString(MaaSJapanPrefKey.User.ID_TOKEN, null) ?: ""

    val accessToken: String get() = preferences.getString(MaaSJapanPrefKey.User.ACCESS_TOKEN, null) ?: ""

    /** The token pair handed to a page (jcReturnTokens), under the names TokenKey gives. */
    fun tokensJson(): JSONObject = JSONObject()
        .put(TokenKey.ID_TOKEN.value, idToken)
        .put(TokenKey.ACCESS_TOKEN.value, accessToken)

    fun sessionId(): String = idToken

    fun token(): String = accessToken

    fun userId(): String = preferences.getString(MaaSJapanPrefKey.User.USER_ID, null) ?: ""

    /** Kept for callers that hand over the application once; the context is already the application's. */
    fun initialize(context: Context) = Unit

    /**
     * Makes sure the tokens are fresh (UserManager2.requestTokens), then runs handler on the
     * executor with the sign-in error, or null. The handlers send their request either way.
     */
    fun enqueue(handler: (Error?) -> Unit) {
        UserManager2.getInstance(context).requestTokens { error -> executor.execute { handler(error) } }
    }

    private fun maasApi(): MaasApi = createRetrofit(ServiceType.BFF_NON_MIGRATED).create(MaasApi::class.java)

    /** GET /v1/search-word: the tickets whose names hold word, as a SearchWordModel (kind 5). */
    fun searchWord(word: String, sessionToken: String, callback: (Any?) -> Any?) {
        maasApi().searchWord(word, sessionToken, "ja").enqueue(ApiCallback(callback, this, 5))
    }

    /**
     * GET /v1/json/point/light: stations and places whose names hold name; callback gets the
     * PointLightResultSet, or one carrying only an Error.
     */
    fun searchPointLight(name: String, sessionToken: String, callback: (Any?) -> Any?) {
        createRetrofit(ServiceType.POINT_SEARCH).create(PointSearchApi::class.java)
            .getPointLight(context.getString(R.string.point_search_key), name, true, sessionToken, "", "ja")
            .enqueue(object : BaseCallback<PointLightModel>() {
                override fun onResponse(call: Call<PointLightModel>, response: Response<PointLightModel>) {
                    if (response.code() in 200..399) {
                        callback(response.body()?.resultSet ?: PointLightResultSet())
                    } else {
                        val error = runCatching { Gson().fromJson(response.errorBody()?.string(), Error::class.java) }.getOrNull()
                        callback(PointLightResultSet(error = error ?: Error("", context.getString(R.string.point_error_message))))
                    }
                }

                override fun onFailure(call: Call<PointLightModel>, t: Throwable) {
                    handleFailure(context, t)
                    callback(PointLightResultSet(error = lastError))
                }
            })
    }

    /**
     * GET /v1/json/point/detail for one result: a MIXWAY station by its code, a PLACE by its id.
     * callback gets the PointDetailResultSet (kind 9).
     */
    fun searchPoint(idCode: String?, type: SearchPointMode?, sessionToken: String, callback: (Any?) -> Any?) {
        val code = if (type == SearchPointMode.MIXWAY) idCode ?: "" else ""
        val id = if (type == SearchPointMode.MIXWAY) "" else idCode ?: ""
        createRetrofit(ServiceType.POINT_SEARCH).create(PointSearchApi::class.java)
            .getPointDetail(context.getString(R.string.point_search_key), code, id, sessionToken, "ja")
            .enqueue(ApiCallback(callback, this, 9))
    }

    /** GET /v1/search-history: callback gets the SearchHistoryModel (kind 13). */
    fun loadHistory(callback: (Any?) -> Any?) = enqueue(RetryCallHandler(maasApi(), this, callback, 0))

    /** POST /v1/search-history with body ({"unique_id": ...}): callback gets null or an Error. */
    fun saveHistory(body: RegisterToken, callback: (Any?) -> Any?) = enqueue(BodyCallHandler(maasApi(), this, body, callback, 1))

    /** DELETE /v1/search-history?unique_id=: callback gets null or an Error (kind 0). */
    fun removeHistory(uniqueId: String, callback: (Any?) -> Any?) = enqueue {
        maasApi().deleteSearchHistory(uniqueId, sessionId(), token()).enqueue(ApiCallback(callback, this, 0))
    }

    /** POST /v1/geolocation-logs with body: callback gets null or an Error. */
    fun postGeolocationLog(body: RegisterToken, callback: (Any?) -> Any?) = enqueue(BodyCallHandler(maasApi(), this, body, callback, 0))

    /** GET /v1/users/{id}, sent once more after an error answer: callback gets the User, or one with an Error. */
    fun loadUser(callback: (User) -> Unit) = enqueue(RetryCallHandler(maasApi(), this, callback, 1))

    /** GET /v1/demand-token: callback gets the Token, or one carrying an Error (kind 4). */
    fun getDemandToken(masterBookingServiceId: Int, callback: (Any?) -> Any?) = enqueue {
        createRetrofit(ServiceType.DEMAND).create(MaasApi::class.java)
            .getDemandToken(sessionId(), token(), masterBookingServiceId).enqueue(ApiCallback(callback, this, 4))
    }

    /** GET /users/{id}/profile once the tokens are fresh: callback gets the Profile, or one carrying an Error (kind 14). */
    fun loadProfile(callback: (Any?) -> Any?) = enqueue {
        createRetrofit(ServiceType.USER_PROFILE).create(ProfileApi::class.java)
            .getProfile(sessionId(), token(), userId()).enqueue(ApiCallback(callback, this, 14))
    }

    /**
     * GET then POST (no attribute yet) or PATCH /users/{id}/profile with gender and birth year:
     * callback gets null or an Error.
     */
    fun saveProfile(gender: String, birthYear: String?, callback: (Any?) -> Any?) = enqueue(
        ProfileLoader(this, gender, birthYear, createRetrofit(ServiceType.USER_PROFILE).create(ProfileApi::class.java), callback, 1)
    )

    companion object {
        private val requestExecutor: Executor = Executors.newCachedThreadPool()

        @Volatile
        private var instance: BookingRequest? = null

        /** The one instance, on the application context (a new one when the application is another). */
        @JvmStatic
        fun getInstance(context: Context): BookingRequest = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: BookingRequest(context.applicationContext).also { instance = it }
        }

        /**
         * A Retrofit for kind, on the base URL config.AppConfig gives (the setting server_base_url,
         * or the system property emot.server). Bodies are read as JSON models, or as text for
         * Call<String>. Callbacks run on the main thread, as Retrofit does on a device.
         */
        @JvmStatic
        fun createRetrofit(kind: ServiceType): Retrofit {
            val context = instance?.context ?: jp.elvorio.emot.CustomApplication.instance!!
            val mainThread = Handler(Looper.getMainLooper())
            return Retrofit.Builder()
                .baseUrl(AppConfig(context).baseUrl(kind))
                .callbackExecutor { mainThread.post(it) }
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
