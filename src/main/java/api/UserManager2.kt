package api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.api.callback.BookingRequest
import com.amplifyframework.auth.AuthChannelEventName
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.core.Amplify
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.SubscriptionToken
import com.google.gson.Gson
import jp.elvorio.emot.R
import jp.elvorio.emot.model.preference.EMotPrefKey
import jp.elvorio.maasjapan.data.remote.entity.SignUpResult
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.preference.MaaSJapanPrefKey
import jp.elvorio.maasjapan.model.user.User
import network.ServiceType
import remote.RetryingApiCallback
import retrofit2.Call
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The signed-in user's session on Amplify Auth, kept in the "maasjapan" preferences under the
 * MaaSJapanPrefKey.User keys (signed-in flag, user id, tokens, the server's user model) and
 * EMotPrefKey.Account.EMAIL_ADDRESS. Every instance reads and writes the same preferences, so
 * screens may make their own. Results come back on the thread Amplify answers on.
 */
class UserManager2(context: Context) {
    val context: Context = context.applicationContext

    /** The activity this instance was made for, if any: where the hosted sign-in page opens from. */
    private val activity: Activity? = context as? Activity

    val preferences: SharedPreferences = this.context.getSharedPreferences(MaaSJapanPrefKey.PREF_NAME, Context.MODE_PRIVATE)

    /** The app's server, for the calls that belong to the session (the user, unsubscribing). */
    val api: MaasApi get() = BookingRequest.createRetrofit(ServiceType.BFF_NON_MIGRATED).create(MaasApi::class.java)

    /** The Hub subscription subscribeHub made, to end with Amplify.Hub.unsubscribe. */
    var subscriptionToken: SubscriptionToken? = null

    private var resultListener: ((Error?) -> Unit)? = null

    val isSignedIn: Boolean get() = preferences.getBoolean(MaaSJapanPrefKey.User.IS_SIGNED_IN, false)

    val userId: String? get() = preferences.getString(MaaSJapanPrefKey.User.USER_ID, null)

    val idToken: String? get() = preferences.getString(MaaSJapanPrefKey.User.ID_TOKEN, null)

    val accessToken: String? get() = preferences.getString(MaaSJapanPrefKey.User.ACCESS_TOKEN, null)

    val email: String? get() = preferences.getString(EMotPrefKey.Account.EMAIL_ADDRESS, null)

    /** Brings the stored session in line with Amplify's: fresh tokens while signed in, none after. */
    fun load(): UserManager2 {
        requestTokens { }
        return this
    }

    /** The signed-in user: the server's model when loaded (loadUser), else the id and email; null when signed out. */
    fun getCurrentUser(): User? {
        if (!isSignedIn) return null
        val stored = preferences.getString(MaaSJapanPrefKey.User.USER_MODEL, null)
        return stored?.let { Gson().fromJson(it, User::class.java) }?.takeIf { it.id == userId } ?: User(id = userId, email = email)
    }

    /**
     * Renews the tokens if they are due and stores them, then answers callback with null, or with
     * an Error when no one is signed in (the stored session is cleared then).
     */
    fun requestTokens(callback: (Error?) -> Any?) {
        Amplify.Auth.fetchAuthSession({ session ->
            val tokens = (session as? AWSCognitoAuthSession)?.userPoolTokens
            if (session.isSignedIn && tokens != null) {
                preferences.edit()
                    .putBoolean(MaaSJapanPrefKey.User.IS_SIGNED_IN, true)
                    .putString(MaaSJapanPrefKey.User.USER_ID, session.userSub)
                    .putString(MaaSJapanPrefKey.User.ID_TOKEN, tokens.idToken)
                    .putString(MaaSJapanPrefKey.User.ACCESS_TOKEN, tokens.accessToken)
                    .putString(EMotPrefKey.Account.EMAIL_ADDRESS, Amplify.Auth.getCurrentUser()?.username)
                    .apply()
                callback(null)
            } else {
                clearSession()
                callback(Error(ErrorCode.NOT_LOGIN.value, context.getString(R.string.not_login)))
            }
        }, { error -> callback(Error("", error.message)) })
    }

    /** Answers signedOut or signedIn after checking the session with Amplify. */
    fun checkAuthSession(signedOut: () -> Unit, signedIn: () -> Unit) {
        requestTokens { error -> if (error == null) signedIn() else signedOut() }
    }

    fun checkLogin(callback: (Boolean) -> Unit) = checkAuthSession({ callback(false) }, { callback(true) })

    /** Calls listener on every sign-in, sign-out and deletion that Amplify announces. */
    fun subscribeHub(listener: () -> Unit) {
        subscriptionToken = Amplify.Hub.subscribe(HubChannel.AUTH) { event ->
            if (event.name == AuthChannelEventName.SIGNED_IN.toString()) requestTokens { }
            listener()
        }
    }

    /** Called with null after a web sign-in completes, or with the Error it failed with. */
    fun setOnResultListener(listener: (Error?) -> Unit) {
        resultListener = listener
    }

    /**
     * Registers address with a generated password and mails it a confirmation code; callback gets the
     * result or the AuthException.
     */
    fun signUpWithEmail(address: String, callback: (SignUpResult) -> Unit) =
        signUp(address, UUID.randomUUID().toString(), callback)

    fun signUp(address: String, password: String, callback: (SignUpResult) -> Unit) {
        pendingPasswords[address] = password
        Amplify.Auth.signUp(address, password,
            { result -> callback(SignUpResult(result = result)) },
            { error -> callback(SignUpResult(error = error)) })
    }

    /** Confirms the sign-up of address with the mailed code, then signs in; callback gets null or the Error. */
    fun confirmSignUpWithEmail(address: String, code: String, callback: (Error?) -> Unit) {
        Amplify.Auth.confirmSignUp(address, code, {
            val password = pendingPasswords.remove(address)
            if (password == null) callback(null) else signIn(address, password, callback)
        }, { error -> callback(errorOf(error)) })
    }

    /** Signs in by address and password; callback gets null or an Error whose code names the cause. */
    fun signIn(address: String, password: String, callback: (Error?) -> Unit) {
        Amplify.Auth.signIn(address, password, {
            requestTokens(callback)
        }, { error -> callback(errorOf(error)) })
    }

    /** Opens the hosted sign-in page; the result comes back through the sign-in redirect (handleWebUISignInResponse). */
    fun signInWithWebUI(activity: Activity) = startLogin(AuthProvider.google(), activity)

    fun startLogin(provider: AuthProvider, activity: Activity? = null) {
        val callingActivity = activity ?: this.activity ?: return
        Amplify.Auth.signInWithSocialWebUI(provider, callingActivity,
            { requestTokens { error -> resultListener?.invoke(error) } },
            { error -> resultListener?.invoke(errorOf(error)) })
    }

    fun handleWebUISignInResponse(intent: Intent?) = Amplify.Auth.handleWebUISignInResponse(intent)

    /** Signs out of Amplify and clears the stored session (also when Amplify had no one signed in). */
    fun signOut(onSuccess: () -> Any? = {}, onFailure: () -> Any? = {}) {
        Amplify.Auth.signOut({
            clearSession()
            onSuccess()
        }, {
            clearSession()
            onFailure()
        })
    }

    /**
     * Loads the server's user (GET /v1/users/{id}) and keeps it as the user model; callback gets
     * the User, or one carrying the Error.
     */
    fun loadUser(callback: (User) -> Unit) {
        BookingRequest.getInstance(context).loadUser { user ->
            if (user.error == null) preferences.edit().putString(MaaSJapanPrefKey.User.USER_MODEL, Gson().toJson(user)).apply()
            callback(user)
        }
    }

    /**
     * Deletes the account: DELETE /v1/users-me on the app's server (sent again once after an error
     * answer), then the Amplify user, then the stored session. onResult gets null or the server's
     * Error; onError gets Amplify's exception.
     */
    fun unsubscribe(onResult: (Error?) -> Any?, onError: (Exception) -> Any?) {
        requestTokens { tokenError ->
            if (tokenError != null) onResult(tokenError) else deleteAccount(onResult, onError)
        }
    }

    private fun deleteAccount(onResult: (Error?) -> Any?, onError: (Exception) -> Any?) {
        val idToken = idToken ?: ""
        val accessToken = accessToken ?: ""
        val callRef = Ref.ObjectRef<Call<Any>>()
        callRef.element = api.deleteUser(idToken, accessToken)
        callRef.element.enqueue(RetryingApiCallback(callRef, { result ->
            val error = result as Error?
            if (error != null) {
                onResult(error)
            } else {
                Amplify.Auth.deleteUser({
                    clearSession()
                    onResult(null)
                }, { exception -> onError(exception) })
            }
        }, Ref.BooleanRef(), this, idToken, accessToken))
    }

    private fun clearSession() {
        preferences.edit()
            .putBoolean(MaaSJapanPrefKey.User.IS_SIGNED_IN, false)
            .remove(MaaSJapanPrefKey.User.USER_ID)
            .remove(MaaSJapanPrefKey.User.ID_TOKEN)
            .remove(MaaSJapanPrefKey.User.ACCESS_TOKEN)
            .remove(MaaSJapanPrefKey.User.USER_MODEL)
            .remove(EMotPrefKey.Account.EMAIL_ADDRESS)
            .apply()
    }

    private fun errorOf(error: AuthException): Error = Error(
        when (error) {
            is AuthException.UserNotFoundException -> ErrorCode.ACCOUNT_NOT_EXISTED.value
            is AuthException.NotAuthorizedException -> ErrorCode.NOT_AUTHORIZED.value
            is AuthException.UserNotConfirmedException -> ErrorCode.USER_NOT_CONFIRMED.value
            is AuthException.CodeMismatchException -> ErrorCode.CODE_MISMATCH.value
            is AuthException.UsernameExistsException -> ErrorCode.ACCOUNT_EXISTED.value
            else -> ""
        },
        error.message
    )

    companion object {
        @Volatile
        private var instance: UserManager2? = null

        /** Passwords of sign-ups waiting for their code, so confirming can sign in. */
        private val pendingPasswords = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** The one shared instance, on the application context (a new one when the application is another). */
        @JvmStatic
        fun attach(context: Context): UserManager2 = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: UserManager2(context.applicationContext).also { instance = it }
        }

        @JvmStatic
        fun getInstance(context: Context): UserManager2 = attach(context)
    }
}
