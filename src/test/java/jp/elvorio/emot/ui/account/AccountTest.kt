/*
 * Runs the account section's flows against a MainActivity, the Amplify sign-in service and a
 * StubServer. start builds and settles the activity, then starts the server and takes the
 * UserManager2 session; stop destroys the activity, signs out, stops the server and clears its
 * address. Work done off the main thread is awaited with waitUntil, which idles the main looper
 * between polls. Each test instance uses a fresh random email, so accounts from different tests
 * stay apart. Failed log-ins and the lock are kept in the emot preferences as
 * emailConfirmCodeCount and emailConfirmCodeDate.
 */
package jp.elvorio.emot.ui.account

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dialogs.ConfirmDialogFragment
import app.dialog.ShowCardNumberDialog
import app.dialog.ShowLoginDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import api.UserManager2
import com.amplifyframework.core.Amplify
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import credit.CreditJsInterface
import jp.elvorio.emot.ui.account.credit.CreditActivity
import jp.elvorio.emot.ui.account.credit.CreditWebViewFragment
import jp.elvorio.emot.ui.account.profile.RegisterProfileFragment
import jp.elvorio.emot.ui.login.CountriesSelectionFragment
import jp.elvorio.emot.ui.login.LoginEmailFragment
import jp.elvorio.emot.ui.login.LoginNowAccountFragment
import jp.elvorio.emot.ui.login.RegisterEmailFragment
import jp.elvorio.emot.ui.login.RegisterFragment
import app.snackbar.SnackbarStyle
import app.state.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.net.URL
import java.nio.file.Paths
import java.util.UUID

/**
 * The account section, started from MainActivity, on the sign-in stand-in and the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: StubServer
    /**
     * Kept so that stop can drive the lifecycle down and the web sign-in test can deliver a new
     * intent.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var session: UserManager2
    /**
     * JUnit builds a new instance for each test, so each test signs up under its own address.
     */
    private val email = "user-${UUID.randomUUID()}@example.com"
    private val password = "secret-1"

    @Before
    fun start() {
        // The alert flag is static, so an alert left open by an earlier class would hold back this one's.
        AppPreferences.isAlertShowing = false
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        // Started after the home screen's own requests, so only the account section's reach it.
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        System.setProperty("emot.server", server.start())
        session = UserManager2.getInstance(activity)
    }

    @After
    fun stop() {
        // Its screens leave the (static) event bus, so the next test's events reach only its own.
        controller.pause().stop().destroy()
        session.signOut()
        server.stop()
        System.clearProperty("emot.server")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls condition. Each round idles the main looper and then sleeps 20 ms of real time so that
     * network and sign-in work on other threads can progress. After 20 seconds it throws
     * IllegalStateException naming what, so a stuck flow fails instead of hanging.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /** A confirmed account on the sign-in stand-in, signed in when [signedIn]. */
    private fun account(signedIn: Boolean) {
        // The sign-up callback is ignored. Confirming with the mailed code signs the account in,
        // as the wait shows, so a signed-out account needs the extra sign-out below.
        session.signUp(email, password) {}
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) { assertNull(it) }
        waitUntil("the sign-in") { session.isSignedIn }
        if (!signedIn) {
            session.signOut()
            waitUntil("the sign-out") { !session.isSignedIn }
        }
    }

    /**
     * Prefers the host's primary navigation fragment and falls back to the last fragment it added.
     */
    private fun screen(): Fragment {
        val section = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val host = section.childFragmentManager.fragments.single { it is NavHostFragment }
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    private fun accountTop(): AccountTopFragment {
        // Shows the ACCOUNT section on every call and returns the top screen of that newly shown
        // section.
        activity.showMenuScreen(DrawerMenuItem.ACCOUNT, null)
        idle()
        return screen() as AccountTopFragment
    }

    /**
     * Goes from the top screen to the log-in choice and then to the email log-in. mailField takes
     * the email and nameField the password, and cancelButton's click is what sends the log-in, as
     * the failure tests show by counting after it. The screen is returned so a test can change the
     * fields and send again.
     */
    private fun emailLogIn(password: String): LoginEmailFragment {
        accountTop().binding.loginButton.performClick()
        idle()
        (screen() as LoginNowAccountFragment).binding.emailLoginButton.performClick()
        idle()
        val login = screen() as LoginEmailFragment
        login.getBinding().mailField.setText(email)
        login.getBinding().nameField.setText(password)
        login.getBinding().cancelButton.performClick()
        return login
    }

    /**
     * Reads the failure count, which is 0 when nothing is stored yet.
     */
    private fun failures() = activity.getSharedPreferences("emot", 0).getInt("emailConfirmCodeCount", 0)

    @Test
    fun signsUpByEmailAndConfirmsTheMailedCode() {
        // The registration path runs from the top screen through the log-in choice and the
        // register choice to the email registration. There cancelButton sends the email, after
        // which the code appears in the mailbox.
        accountTop().binding.loginButton.performClick()
        idle()
        (screen() as LoginNowAccountFragment).binding.registerButton.performClick()
        idle()
        (screen() as RegisterFragment).requireView().findViewById<android.view.View>(R.id.button_email_register)!!.performClick()
        idle()
        val register = screen() as RegisterEmailFragment
        register.getBinding().mailField.setText(email)
        register.getBinding().cancelButton.performClick()
        waitUntil("the mailed code") { Amplify.Auth.mailbox[email] != null }

        // A wrong code is shown and taken; the right one goes on to the country and the policy acceptance.
        register.getBinding().nameField.setText("000000")
        register.getBinding().saveButton.performClick()
        // A wrong code posts a Caution message through the system view model.
        waitUntil("the refusal") { activity.systemViewModel.messageLiveData.value?.first == SnackbarStyle.Caution }
        // The view model's error event is no longer pending, so the refusal was delivered and is
        // not held for later.
        assertFalse(androidx.lifecycle.ViewModelProvider(activity)[jp.elvorio.emot.ui.login.RegisterViewModel::class.java].errorLiveData.pending.get())
        register.getBinding().nameField.setText(Amplify.Auth.mailbox[email])
        register.getBinding().saveButton.performClick()
        waitUntil("the sign-in") { session.isSignedIn }
        // The session reports the registered address.
        assertEquals(email, session.email)
        // After the sign-in the flow moves on to the country screen.
        waitUntil("the country") { screen() is CountriesSelectionFragment }
    }

    /**
     * Going back from the log-in choice must show the top's normal layout: the log-in area visible
     * and the onboarding Start button gone.
     */
    @Test
    fun comingBackToTheAccountTopShowsItsNormalVariant() {
        accountTop().binding.loginButton.performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val top = screen() as AccountTopFragment
        assertEquals(android.view.View.VISIBLE, top.binding.loginAreaLayout.visibility)
        assertEquals(android.view.View.GONE, top.binding.startButton.visibility)
    }

    @Test
    fun logsInByEmailAndTheAccountScreenShowsTheSignedInLayout() {
        account(signedIn = false)
        emailLogIn(password)
        waitUntil("the account screen") { screen() is AccountTopFragment && session.isSignedIn }
        val top = screen() as AccountTopFragment
        waitUntil("the signed-in layout") { top.binding.creditCardButton.isEnabled }
        assertEquals(activity.getString(R.string.logout_label), top.binding.loginButton.text.toString())
        assertTrue(top.binding.profileButton.isEnabled)
        assertTrue(top.binding.unsubscribeButton.isEnabled)
        // A successful log-in leaves the failure count at 0.
        assertEquals(0, failures())
    }

    @Test
    fun wrongPasswordsCountTowardTheLockAndTheFifthLocksTheLogIn() {
        account(signedIn = false)
        val login = emailLogIn("wrong")
        waitUntil("the first failure") { failures() == 1 }
        // After one real failure the stored count jumps to 4, so the next wrong password is the
        // fifth. That fifth failure must also record the lock date.
        activity.getSharedPreferences("emot", 0).edit().putInt("emailConfirmCodeCount", 4).commit()
        login.getBinding().cancelButton.performClick()
        waitUntil("the fifth failure") { failures() == 5 }
        assertNotNull(activity.getSharedPreferences("emot", 0).getString("emailConfirmCodeDate", null))

        // Locked: even the right password is not sent.
        login.getBinding().nameField.setText(password)
        login.getBinding().cancelButton.performClick()
        idle()
        // Idling, waiting 200 ms of real time and idling again give any request that was sent a
        // chance to finish. The account must stay signed out and the count at 5.
        Thread.sleep(200)
        idle()
        assertFalse(session.isSignedIn)
        assertEquals(5, failures())
    }

    @Test
    fun savesAProfileAndReadsItBack() {
        account(signedIn = true)
        val top = accountTop()
        waitUntil("the signed-in layout") { top.binding.profileButton.isEnabled }
        top.binding.profileButton.performClick()
        idle()
        val profile = screen() as RegisterProfileFragment
        // The spinner gets its adapter only once the profile has loaded.
        waitUntil("the loaded profile") { profile.binding.birthYearSpinner.adapter != null }
        profile.requireView().findViewById<android.widget.RadioButton>(R.id.radio_button_m)!!.performClick()
        val noAnswer = activity.getString(R.string.no_answer)
        // The no-answer entry is chosen by its index in the screen's items.
        profile.binding.birthYearSpinner.setSelection(profile.items.indexOf(noAnswer))
        profile.binding.registerButton.performClick()
        waitUntil("the saved profile") { screen() is AccountTopFragment }
        // The m radio button is stored as man.
        assertEquals("man", activity.getSharedPreferences("emot", 0).getString("gender", null))

        (screen() as AccountTopFragment).binding.profileButton.performClick()
        idle()
        val again = screen() as RegisterProfileFragment
        waitUntil("the loaded profile") { again.binding.birthYearSpinner.adapter != null }
        // A second visit shows the saved gender and birth year, read back when the screen loads.
        assertEquals(R.id.radio_button_m, again.binding.genderGroup.checkedRadioButtonId)
        assertEquals(noAnswer, (again.binding.birthYearSpinner as Spinner).selectedItem)
    }

    @Test
    fun creditCardOpensTheCardPageWhichAnswersUnpaid() {
        account(signedIn = true)
        val top = accountTop()
        waitUntil("the signed-in layout") { top.binding.creditCardButton.isEnabled }
        top.binding.creditCardButton.performClick()
        var opened: Intent? = null
        // nextStartedActivity hands out each started intent once, so it is captured in opened
        // while polling; a later call would not see it again.
        waitUntil("the card page") { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The card page is fetched on the test thread from the intent's data URL.
        val page = URL(opened!!.data.toString()).readText()
        assertTrue(page.contains("unpaid"))
    }

    @Test
    fun signedOutCreditCardAsksToLogIn() {
        val top = accountTop()
        // callOnClick runs the listener without the accessibility event that performClick sends.
        top.binding.creditCardButton.callOnClick()
        waitUntil("the message") { top.childFragmentManager.findFragmentByTag("message") != null }
        // While signed out, the button shows a message and starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The home screen opens [body]'s dialog as its caller, and the dialog's button [button] is tapped. */
    private fun answerDialogFromHome(tag: String, button: Int, body: (Fragment) -> Any) {
        activity.showMenuScreen(DrawerMenuItem.HOME, null)
        idle()
        val home = screen()
        // The unchecked cast assumes body returns a suspend block, which then runs in the home
        // screen's scope on the main thread.
        @Suppress("UNCHECKED_CAST")
        home.lifecycleScope.launch { (body(home) as suspend (CoroutineScope) -> Unit)(this) }
        idle()
        // The dialog is added to the manager that holds home, not to home's children.
        val dialog = home.parentFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireDialog().findViewById<android.view.View>(button)!!.performClick()
        idle()
    }

    @Test
    fun notLoggedInAndNoCardDialogsLeadToTheAccountSectionsLogInAndCard() {
        // The log-in dialog's account button lands on the log-in choice screen.
        answerDialogFromHome("NOT_LOGIN", R.id.button_to_account) { ShowLoginDialog(0, it, null) }
        assertTrue(screen() is LoginNowAccountFragment)

        // The card dialog is answered only after signing in, and it leads to the account top and
        // the card page.
        account(signedIn = true)
        answerDialogFromHome("NOT_SET_CARD", R.id.button_to_set_credit) { ShowCardNumberDialog(0, "card", it, null) }
        assertTrue(screen() is AccountTopFragment)
        waitUntil("the card page") { shadowOf(activity).nextStartedActivity?.action == Intent.ACTION_VIEW }
    }

    @Test
    fun signsInOnTheWebPageAndItsRedirectReturnsToTheApp() {
        Amplify.Auth.webUiEmail = email
        accountTop().binding.loginButton.performClick()
        idle()
        (screen() as LoginNowAccountFragment).binding.snsLoginButton.performClick()
        // The intent that the social log-in started is delivered back to the activity as a new
        // intent, the way a redirect returns to it.
        controller.newIntent(shadowOf(activity).nextStartedActivity)
        waitUntil("the sign-in") { session.isSignedIn }
        Amplify.Auth.webUiEmail = null
        assertEquals(email, session.email)
    }

    @Test
    fun qrButtonOpensTheScanner() {
        val top = accountTop()
        top.binding.headerQrButton.performClick()
        idle()
        // The QR button navigates the top's controller to the scanner dialog.
        assertEquals(R.id.qrCodeScannerDialogFragment, NavHostFragment.findNavController(top).currentDestination!!.id)
    }

    @Test
    fun theLogInButtonLiesClearOfTheHeaderAndATapOnItOpensTheLogIn() {
        val top = accountTop()
        // Bounds are in window coordinates, so both views are compared in one frame.
        fun bounds(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }
            .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val login = bounds(top.binding.loginButton)
        assertFalse(Rect.intersects(bounds(top.binding.accountHeaderLayout), login))
        // The user's tap, at the button's centre, goes to whatever view lies on top there.
        val time = SystemClock.uptimeMillis()
        // Down and up share one time and point, so the window sees a single tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(time, time, action, login.exactCenterX(), login.exactCenterY(), 0))
        }
        idle()
        assertTrue(screen() is LoginNowAccountFragment)
    }

    @Test
    fun logsOut() {
        account(signedIn = true)
        accountTop().binding.loginButton.performClick()
        idle()
        (screen() as LoginNowAccountFragment).binding.logoutButton.performClick()
        waitUntil("the sign-out") { !session.isSignedIn }
    }

    @Test
    fun unsubscribesAndClearsTheAccountsPreferences() {
        account(signedIn = true)
        val userId = session.userId!!
        // Seeds values that unsubscribing must clear.
        activity.getSharedPreferences("emot", 0).edit().putString("gender", "women").putBoolean("accept_law", true).commit()
        val top = accountTop()
        waitUntil("the signed-in layout") { top.binding.unsubscribeButton.isEnabled }
        top.binding.unsubscribeButton.performClick()
        idle()
        val unsubscribe = screen() as UnsubscribeFragment
        // The unsubscribe screen's title shows the account's email.
        assertEquals(email, unsubscribe.binding.titleText.text.toString())
        unsubscribe.binding.button.performClick()
        idle()
        // The button opens the confirmation under the UNSUBSCRIBE_RESULT tag.
        assertNotNull(unsubscribe.parentFragmentManager.findFragmentByTag("UNSUBSCRIBE_RESULT"))
        // The confirmation's OK answers the screen as its target.
        unsubscribe.onActivityResult(5739, Activity.RESULT_OK, Intent())
        // Deleting the account signs out and returns to the account top.
        waitUntil("the deletion") { !session.isSignedIn && screen() is AccountTopFragment }
        val prefs = activity.getSharedPreferences("emot", 0)
        assertNull(prefs.getString("gender", null))
        assertFalse(prefs.contains("accept_law"))
        // The server no longer holds a profile under the user id.
        assertFalse(server.profiles.containsKey(userId))
    }

    @Test
    fun unsubscribeConfirmationShowsItsMessageAboveWordedButtons() {
        account(signedIn = true)
        val top = accountTop()
        waitUntil("the signed-in layout") { top.binding.unsubscribeButton.isEnabled }
        top.binding.unsubscribeButton.performClick()
        idle()
        val unsubscribe = screen() as UnsubscribeFragment
        unsubscribe.binding.button.performClick()
        idle()
        val confirm = unsubscribe.parentFragmentManager.findFragmentByTag("UNSUBSCRIBE_RESULT") as ConfirmDialogFragment
        val message = confirm.binding.detailText
        val ok = confirm.binding.okButton
        val cancel = confirm.binding.titleText
        assertEquals(activity.getString(R.string.unsubscribe_description), message.text.toString())
        assertTrue(ok.text.isNotBlank() && cancel.text.isNotBlank())
        // Bounds are in screen coordinates; an empty rect would mean a view was never laid out.
        val bounds = listOf(message, ok, cancel).map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue(bounds.none { it.isEmpty })
        // Only overlap is ruled out, between the message and OK and between OK and the other
        // button; their order is not checked.
        assertFalse(Rect.intersects(bounds[0], bounds[1]) || Rect.intersects(bounds[1], bounds[2]))
    }

    @Test
    fun cardEntryPageGetsTheTokensThroughItsBridgeAndCloses() {
        account(signedIn = true)
        val url = "https://card.example/entry"
        // CreditActivity is started on its own, with an intent built for the card entry URL.
        val controller = Robolectric.buildActivity(CreditActivity::class.java, CreditActivity.intent(activity, url)).setup()
        idle()
        val page = controller.get().supportFragmentManager.fragments.single() as CreditWebViewFragment
        // The page loads that URL.
        assertEquals(url, shadowOf(page.webView).lastLoadedUrl)

        // The page's bridge is called directly on the test thread, as the page's script would call
        // it; the tokens come back through evaluateJavascript.
        CreditJsInterface(page).ncRequestTokens()
        waitUntil("the tokens") { shadowOf(page.webView).lastEvaluatedJavascript != null }
        assertTrue(shadowOf(page.webView).lastEvaluatedJavascript.startsWith("window.jcReturnTokens("))
        // The call carries the session's current idToken.
        assertTrue(shadowOf(page.webView).lastEvaluatedJavascript.contains(session.idToken!!))

        CreditJsInterface(page).ncCloseWeb()
        idle()
        // Closing the page finishes the card activity.
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun onboardingStartTurnsAnalyticsOnAndReturnsHome() {
        // The is_onboarding flag given with the section switches the top screen to its onboarding
        // variant.
        activity.showMenuScreen(DrawerMenuItem.ACCOUNT, android.os.Bundle().apply { putBoolean("is_onboarding", true) })
        idle()
        val top = screen() as AccountTopFragment
        assertEquals(android.view.View.VISIBLE, top.binding.startButton.visibility)
        assertEquals(android.view.View.GONE, top.binding.loginAreaLayout.visibility)
        top.binding.startButton.performClick()
        idle()
        assertTrue((activity.application as jp.elvorio.emot.CustomApplication).analyticsEnabled)
        // Start puts HOME in the container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is app.home.HomeFragment)
    }
}
