/*
 * Exercises UserManager2 sign-up, email and password sign-in, web sign-in and sign-out against
 * Amplify.Auth, reading each mailed confirmation code from Amplify.Auth.mailbox. The session comes
 * from UserManager2.getInstance and is shared by every test. Each test therefore uses a fresh
 * random address, and signOut runs after each one. Callbacks store into result, which is checked
 * right after the call, so these tests rely on the callbacks having run before the calls return.
 */
package api

import android.app.Activity
import com.amplifyframework.core.Amplify
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.preference.MaaSJapanPrefKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The session on the sign-in stand-in: sign-up with a mailed code, sign-in by email and by the web page, sign-out. */
@RunWith(RobolectricTestRunner::class)
class UserManager2Test {
    private val session = UserManager2.getInstance(RuntimeEnvironment.getApplication())
    private val email = "user-${UUID.randomUUID()}@example.com"
    /**
     * Starts as a non-null Error so that assertNull(result) passes only when a callback really ran
     * and handed over null.
     */
    private var result: Error? = Error("unset", null)

    @After
    fun signOut() = session.signOut()

    @Test
    fun signsUpConfirmsWithTheMailedCodeAndKeepsTheTokens() {
        session.signUpWithEmail(email) { assertFalse(it.hasError()) }
        // "000000" is sent unless it happens to be the mailed code, in which case "999999" is sent
        // instead, so the code is always wrong and the sign-up stays unconfirmed.
        session.confirmSignUpWithEmail(email, "000000".takeIf { it != Amplify.Auth.mailbox[email] } ?: "999999") { result = it }
        assertEquals("code_mismatch", result!!.code)
        assertFalse(session.isSignedIn)

        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) { result = it }
        assertNull(result)
        assertTrue(session.isSignedIn)
        assertEquals(email, session.email)
        assertEquals(email, session.getCurrentUser()!!.email)
        assertEquals(session.idToken, session.preferences.getString(MaaSJapanPrefKey.User.ID_TOKEN, null))
        assertNotNull(session.accessToken)
        // An ID token in JWT form splits on its dots into header, payload and signature.
        assertEquals(3, session.idToken!!.split(".").size)
    }

    @Test
    fun signsInByEmailAndOut() {
        session.signUp(email, "secret-1") {}
        Amplify.Auth.confirmSignUp(email, Amplify.Auth.mailbox[email]!!, {}, {})
        session.signIn("nobody@example.com", "secret-1") { result = it }
        assertEquals("account_not_existed", result!!.code)
        session.signIn(email, "wrong") { result = it }
        assertEquals("not_authorized", result!!.code)

        var hubEvents = 0
        // Subscribing only after the two failed sign-ins keeps them out of the event count checked
        // after sign-out.
        session.subscribeHub { hubEvents++ }
        session.signIn(email, "secret-1") { result = it }
        assertNull(result)
        assertEquals(email, session.email)
        var state = ""
        session.checkAuthSession({ state = "signed out" }, { state = "signed in" })
        assertEquals("signed in", state)
        var signedOut = false
        session.signOut({ signedOut = true })
        assertTrue(signedOut)
        assertEquals(2, hubEvents)
        // Without this, the shared session would keep counting into this test's closure during
        // later tests.
        Amplify.Hub.unsubscribe(session.subscriptionToken!!)
        session.checkAuthSession({ state = "signed out" }, { state = "signed in" })
        assertEquals("signed out", state)
        assertFalse(session.isSignedIn)
        assertNull(session.idToken)
        assertNull(session.getCurrentUser())
    }

    @Test
    fun signsInThroughTheWebPageRedirect() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = UserManager2(activity)
        helper.setOnResultListener { result = it }
        Amplify.Auth.webUiEmail = email
        helper.signInWithWebUI(activity)
        // The intent that signInWithWebUI started is handed back to handleWebUISignInResponse, as
        // the browser's redirect would be.
        val redirect = shadowOf(activity).nextStartedActivity
        assertEquals("mot-go", redirect.data!!.scheme)
        assertFalse(session.isSignedIn)

        helper.handleWebUISignInResponse(redirect)
        assertNull(result)
        assertTrue(session.isSignedIn)
        assertEquals(email, session.email)
        // Cleared so that later web sign-ins do not get this address.
        Amplify.Auth.webUiEmail = null
    }
}
