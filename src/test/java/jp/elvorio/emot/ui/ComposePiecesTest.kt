/*
 * Registers a member on the sign-in service through UserManager2, opens the ACCOUNT section, and
 * steps through the acceptance button and the next button to the policy acceptance screen. That
 * Compose screen is read through its merged semantics tree: two toggleable boxes gate the
 * registration button, whose click starts RegisterViewModel's request. The loading indicator keeps
 * posting frames, so the test then runs the main looper one task at a time under a shared
 * 20-second deadline. It stops when the request ends and the law/age screen appears.
 */
package jp.elvorio.emot.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import api.UserManager2
import com.amplifyframework.core.Amplify
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.account.AccountTopFragment
import jp.elvorio.emot.ui.login.LawAgeFragment
import jp.elvorio.emot.ui.login.PolicyAcceptationFragment
import jp.elvorio.emot.ui.login.RegisterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.nio.file.Paths
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The Compose screens, started from MainActivity: the policy acceptance (terms and privacy) before registering. */
@RunWith(RobolectricTestRunner::class)
class ComposePiecesTest {
    /**
     * Built with the test class but started only inside the test, and stopped in stop.
     */
    private val server = StubServer(Paths.get("stubs/server/data.json"), 0)
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        UserManager2.getInstance(activity).signOut()
        server.stop()
        System.clearProperty("emot.server")
    }

    /** Runs what is due on the main thread, frames included. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)

    private fun screen(): Fragment {
        val section = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val host = section.childFragmentManager.fragments.single { it is NavHostFragment }
        // The host's primary navigation fragment is preferred, with the last added fragment as the
        // fallback.
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        // Follows each view's first child down to the Compose root, and first fails if none lies
        // on that chain. Merging folds a button's label into the button's own node, which
        // registration relies on.
        val root = generateSequence(view) { (it as? ViewGroup)?.getChildAt(0) }.first { it is RootForTest } as RootForTest
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Invokes the node's click action directly, without a touch; !! fails when the action has no
     * lambda.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun bothDocumentsTickedEnableRegistrationWhichRegistersTheMember() {
        System.setProperty("emot.server", server.start())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val session = UserManager2.getInstance(activity)
        // A fresh address for each run, so a member left from an earlier run cannot clash.
        val email = "user-${UUID.randomUUID()}@example.com"
        session.signUp(email, "secret-1") {}
        // The code is taken from the mailbox under the email, and the callback asserts that no
        // error came back.
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) { assertNull(it) }

        activity.showMenuScreen(DrawerMenuItem.ACCOUNT, null)
        idle()
        (screen() as AccountTopFragment).binding.acceptPolicyButton.performClick()
        idle()
        screen().requireView().findViewById<View>(R.id.button_next)!!.performClick()
        idle()
        val policy = screen() as PolicyAcceptationFragment

        val boxes = nodes(policy.requireView()).filter { SemanticsProperties.ToggleableState in it.config }
        assertEquals(2, boxes.size)
        val label = activity.getString(R.string.registration)
        // Looked up afresh on each call, since a recomposition can replace nodes that were read
        // earlier.
        fun registration() = nodes(policy.requireView()).single { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }
        // Enabled means the node carries no Disabled property.
        fun enabled() = SemanticsProperties.Disabled !in registration().config
        assertFalse(enabled())
        boxes[0].click()
        idle()
        // One ticked box is not enough.
        assertFalse(enabled())
        boxes[1].click()
        idle()
        // Every toggleable state in the tree is collected: there are exactly two, and both are on.
        assertEquals(List(2) { ToggleableState.On }, nodes(policy.requireView()).mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) })
        assertTrue(enabled())
        registration().click()
        // The click itself sets the loading flag, before any looper run.
        assertTrue(policy.isLoading.value)

        // The progress indicator now animates without end, so the main thread runs one task at a time.
        val register = ViewModelProvider(activity)[RegisterViewModel::class.java]
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (register.registerResultLiveData.value == null && register.errorLiveData.value == null) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the registration" }
            // When the looper has nothing queued, real time passes so that work on other threads
            // gets time to post back; otherwise one task runs.
            if (main.isIdle) Thread.sleep(20) else main.runOneTask()
        }
        assertNull(register.errorLiveData.value)
        // A successful registration posts Unit.
        assertEquals(Unit, register.registerResultLiveData.value)
        // The policy screen goes on to the law/age screen, which records the acceptance.
        while (screen() !is LawAgeFragment) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the law/age screen" }
            if (main.isIdle) Thread.sleep(20) else main.runOneTask()
        }
        // The acceptance is stored as accept_law in the emot preferences; mode 0 is MODE_PRIVATE.
        assertTrue(activity.getSharedPreferences("emot", 0).getBoolean("accept_law", false))
    }
}
