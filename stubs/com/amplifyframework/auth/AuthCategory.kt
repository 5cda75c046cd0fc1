// Stands in for AWS Amplify Auth with Cognito (com.amplifyframework:aws-auth-cognito, not served): an
// in-memory account store. Sign-up mails a six-digit code (kept in mailbox), confirming it enables the
// account; sign-in by password or through the hosted web page, which answers the app's redirect URI
// with a one-time code; tokens are unsigned JWTs good for an hour and renewed by fetchAuthSession.
// Callbacks run on the calling thread; sign-in, sign-out and deletion are announced on the Hub.
package com.amplifyframework.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import com.amplifyframework.hub.HubCategory
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import org.json.JSONObject
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AuthCategory(private val hub: HubCategory) {

    private class Account(val userId: String, val username: String, var password: String?, var confirmed: Boolean)

    private class Session(val account: Account, var tokens: AWSCognitoUserPoolTokens, var expiresAt: Long)

    private val accounts = ConcurrentHashMap<String, Account>()
    private val random = SecureRandom()

    /** The codes mailed to each address, the latest one per address: what the user reads in the mail. */
    val mailbox = ConcurrentHashMap<String, String>()

    /** The redirect URI the hosted page answers to (the app's sign-in deep link). */
    var signInRedirectUri: String = "mot-go://signin/"

    /** The address the hosted page signs in with, as if the user chose that account there; one per provider by default. */
    var webUiEmail: String? = null

    private val pendingWebSignIns = ConcurrentHashMap<String, Pair<Account, Pair<Consumer<AuthSignInResult>, Consumer<AuthException>>>>()

    @Volatile
    private var session: Session? = null

    fun signUp(username: String, password: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) {
        val existing = accounts[username]
        if (existing != null && existing.confirmed) return onError.accept(AuthException.UsernameExistsException())
        val account = Account(existing?.userId ?: UUID.randomUUID().toString(), username, password, false)
        accounts[username] = account
        mailCode(username)
        onSuccess.accept(AuthSignUpResult(false, account.userId))
    }

    fun resendSignUpCode(username: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) {
        val account = accounts[username] ?: return onError.accept(AuthException.UserNotFoundException())
        mailCode(username)
        onSuccess.accept(AuthSignUpResult(false, account.userId))
    }

    fun confirmSignUp(username: String, code: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) {
        val account = accounts[username] ?: return onError.accept(AuthException.UserNotFoundException())
        if (mailbox[username] != code) return onError.accept(AuthException.CodeMismatchException())
        mailbox.remove(username)
        account.confirmed = true
        onSuccess.accept(AuthSignUpResult(true, account.userId))
    }

    fun signIn(username: String, password: String, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) {
        val account = accounts[username] ?: return onError.accept(AuthException.UserNotFoundException())
        if (account.password != password) return onError.accept(AuthException.NotAuthorizedException())
        if (!account.confirmed) return onError.accept(AuthException.UserNotConfirmedException())
        startSession(account)
        onSuccess.accept(AuthSignInResult(true))
    }

    fun signInWithWebUI(callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        signInWithSocialWebUI(AuthProvider.google(), callingActivity, onSuccess, onError)

    /**
     * Plays the hosted page: the user signs in at provider (as webUiEmail, a federated account made
     * on first use), and the page sends the browser to the redirect URI with a one-time code. The
     * sign-in completes when the app hands that redirect to handleWebUISignInResponse.
     */
    fun signInWithSocialWebUI(
        provider: AuthProvider,
        callingActivity: Activity,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>
    ) {
        val email = webUiEmail ?: "${provider.providerKey.lowercase()}.user@example.com"
        val account = accounts.getOrPut(email) { Account(UUID.randomUUID().toString(), email, null, true) }
        val code = UUID.randomUUID().toString()
        pendingWebSignIns[code] = account to (onSuccess to onError)
        val redirect = Uri.parse(signInRedirectUri).buildUpon().appendQueryParameter("code", code).build()
        callingActivity.startActivity(Intent(Intent.ACTION_VIEW, redirect).setPackage(callingActivity.packageName))
    }

    /** Completes a web sign-in from the redirect's code; a redirect with error= or an unknown code fails it. */
    fun handleWebUISignInResponse(intent: Intent?) {
        val uri = intent?.data ?: return
        val code = uri.getQueryParameter("code")
        val pending = code?.let { pendingWebSignIns.remove(it) }
        if (pending == null) {
            val error = AuthException(uri.getQueryParameter("error") ?: "invalid_request", "Sign in again.")
            pendingWebSignIns.values.forEach { it.second.second.accept(error) }
            pendingWebSignIns.clear()
            return
        }
        startSession(pending.first)
        pending.second.first.accept(AuthSignInResult(true))
    }

    /** The session, with tokens renewed when they have expired. */
    fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) {
        val current = session ?: return onSuccess.accept(AWSCognitoAuthSession(false, null, null))
        if (System.currentTimeMillis() >= current.expiresAt) {
            current.tokens = issueTokens(current.account)
            current.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS
        }
        onSuccess.accept(AWSCognitoAuthSession(true, current.account.userId, current.tokens))
    }

    fun getCurrentUser(): AuthUser? = session?.let { AuthUser(it.account.userId, it.account.username) }

    fun signOut(onSuccess: Action, onError: Consumer<AuthException>) {
        if (session == null) return onError.accept(AuthException.SignedOutException())
        session = null
        onSuccess.call()
        hub.publish(HubChannel.AUTH, HubEvent(AuthChannelEventName.SIGNED_OUT.toString(), null))
    }

    fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) {
        val current = session ?: return onError.accept(AuthException.SignedOutException())
        accounts.remove(current.account.username)
        session = null
        onSuccess.call()
        hub.publish(HubChannel.AUTH, HubEvent(AuthChannelEventName.USER_DELETED.toString(), null))
    }

    private fun mailCode(username: String) {
        mailbox[username] = String.format("%06d", random.nextInt(1_000_000))
    }

    private fun startSession(account: Account) {
        session = Session(account, issueTokens(account), System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS)
        hub.publish(HubChannel.AUTH, HubEvent(AuthChannelEventName.SIGNED_IN.toString(), getCurrentUser()))
    }

    private fun issueTokens(account: Account): AWSCognitoUserPoolTokens {
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject().put("sub", account.userId).put("email", account.username)
            .put("iat", now).put("exp", now + TOKEN_LIFETIME_MILLIS / 1000).put("jti", UUID.randomUUID().toString())
        return AWSCognitoUserPoolTokens(
            jwt(JSONObject(claims.toString()).put("token_use", "access")),
            jwt(JSONObject(claims.toString()).put("token_use", "id")),
            UUID.randomUUID().toString()
        )
    }

    private fun jwt(claims: JSONObject): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        fun part(text: String) = Base64.encodeToString(text.toByteArray(), flags)
        return part("{\"alg\":\"none\"}") + "." + part(claims.toString()) + "."
    }

    private companion object {
        const val TOKEN_LIFETIME_MILLIS = 3_600_000L
    }
}
