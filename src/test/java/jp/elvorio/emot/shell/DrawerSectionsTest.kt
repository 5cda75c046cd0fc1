/*
 * Checks drawer navigation end to end. tap opens the drawer of whatever screen is on top with its
 * header menu button and touches the row for a DrawerMenuItem. section and top then report the
 * fragment in the container and the single screen in its NavHostFragment. Rows are found by the
 * item's ordinal, so the list must be laid out in enum order. Tests that reach server-backed pages
 * start a StubServer after the home screen settles and publish its address in the emot.server
 * property.
 */
package jp.elvorio.emot.shell

import android.os.Looper
import java.time.Duration
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import api.UserManager2
import app.account.AccountFragment
import chatbot.fragment.ChatBotFragment
import jp.elvorio.emot.ui.account.AccountTopFragment
import jp.elvorio.emot.ui.chatbot.ChatBotWebViewFragment
import app.home.HomeFragment
import com.amplifyframework.core.Amplify
import drawer.ContactFragment
import drawer.DrawerMenuItem
import drawer.FaqFragment
import drawer.InfoFragment
import drawer.PastMyTicketFragment
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.contact.ContactTopFragment
import jp.elvorio.emot.ui.contact.FaqTopFragment
import jp.elvorio.emot.ui.drawer.DrawerFragment
import jp.elvorio.emot.ui.info.InfoTopFragment
import jp.elvorio.emot.ui.coupon.CouponWebViewFragment
import app.ticket2.CouponFragment
import jp.elvorio.emot.ui.pastNews.PastNewsTopFragment
import jp.elvorio.emot.ui.pastMyTicket.PastMyTicketTopFragment
import news.PastNewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import server.StubServer
import java.nio.file.Paths
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A section's menu button opens its drawer (the account's and the QUESTION section's too), and a tapped row shows that row's section. */
@RunWith(RobolectricTestRunner::class)
class DrawerSectionsTest {

    private lateinit var activity: MainActivity

    /** Runs the main looper, frames and the drawer's slide included. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The fragment in the container; !! fails while the container is empty.
     */
    private fun section(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /** The first screen of the section in the container. */
    private fun top(): Fragment =
        (section().childFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.fragments.single()

    /** Opens the drawer of the screen on top with its menu button and taps the row of [item]. */
    private fun tap(item: DrawerMenuItem) {
        val top = top()
        // The drawer is a child of the top screen itself, so each section's first screen carries
        // its own drawer.
        val drawer = top.childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
        top.requireView().findViewById<View>(R.id.image_button_header_menu)!!.performClick()
        idle()
        // The slide moves on when the drawer is drawn; nothing draws here, so one step finishes it.
        drawer.drawerLayout.computeScroll()
        assertTrue(drawer.drawerLayout.isDrawerVisible(GravityCompat.START))
        val list = drawer.binding.recyclerView
        // findViewByPosition gives null for a row that is not laid out, so !! fails there; the
        // item's ordinal is used as its adapter position.
        val row = list.layoutManager!!.findViewByPosition(item.ordinal)!!
        // Row bounds are in the list's coordinates, which matches events dispatched to the list
        // rather than to the window.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up share one down time and are 50 ms apart, well short of a long press, so the
        // pair reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Null unless a test calls startServer, so stopServer has to handle the null case.
     */
    private var server: StubServer? = null

    /** The sections' pages read the app server's stand-in (started after the home screen's own requests). */
    private fun startServer() {
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        // The string that start returns becomes the emot.server property, which stopServer clears
        // again.
        System.setProperty("emot.server", server!!.start())
    }

    @After
    fun stopServer() {
        server?.stop()
        System.clearProperty("emot.server")
    }

    @Test
    fun drawerRowsShowTheirSections() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        startServer()
        // Each tap starts from the section the previous one showed, so every section's first
        // screen must carry the header menu button and drawer that tap uses.
        tap(DrawerMenuItem.CONTACT)
        assertTrue(section() is ContactFragment)
        assertTrue(top() is ContactTopFragment)

        tap(DrawerMenuItem.APP_INFO)
        assertTrue(section() is InfoFragment)
        assertTrue(top() is InfoTopFragment)

        tap(DrawerMenuItem.ACCOUNT)
        assertTrue(section() is AccountFragment)
        assertTrue(top() is AccountTopFragment)

        tap(DrawerMenuItem.CHAT_BOT)
        assertTrue(section() is ChatBotFragment)
        assertTrue(top() is ChatBotWebViewFragment)

        tap(DrawerMenuItem.PAST_NEWS)
        assertTrue(section() is PastNewsFragment)
        assertTrue(top() is PastNewsTopFragment)

        tap(DrawerMenuItem.INPUT_COUPON_CODE)
        assertTrue(section() is CouponFragment)
        assertTrue(top() is CouponWebViewFragment)

        tap(DrawerMenuItem.PAST_MY_TICKET_COUPON)
        assertTrue(section() is PastMyTicketFragment)
        assertTrue(top() is PastMyTicketTopFragment)
        // Past tickets open on their first page.
        assertEquals(0, (top() as PastMyTicketTopFragment).binding.viewPager.currentItem)

        tap(DrawerMenuItem.QUESTION)
        assertTrue(section() is FaqFragment)
        assertTrue(top() is FaqTopFragment)

        // For HOME only the section fragment is checked, not its screen.
        tap(DrawerMenuItem.HOME)
        assertTrue(section() is HomeFragment)
    }

    @Test
    fun aSectionsArgumentsReachItsFirstScreen() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bundle handed to showMenuScreen must reach the first screen's own arguments.
        activity.showMenuScreen(DrawerMenuItem.ACCOUNT, bundleOf("is_onboarding" to true))
        idle()
        assertTrue(top().requireArguments().getBoolean("is_onboarding"))

        activity.showMenuScreen(DrawerMenuItem.ACCOUNT, null)
        idle()
        // requireArguments still succeeds after a null bundle, so the screen gets arguments even
        // then; the flag is absent and reads false.
        assertFalse(top().requireArguments().getBoolean("is_onboarding"))
    }

    @Test
    fun theAccountRowShowsTheSignedInEmail() {
        // The email that the web sign-in reports is set before signing in.
        Amplify.Auth.webUiEmail = "rider@example.com"
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Signs in through the hosted page's redirect, as the login screen does.
        UserManager2.attach(activity).signInWithWebUI(activity)
        Amplify.Auth.handleWebUISignInResponse(shadowOf(activity).nextStartedActivity)
        idle()
        activity.showMenuScreen(DrawerMenuItem.APP_INFO, null)
        idle()
        val drawer = top().childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
        // The rows are read from the APP_INFO screen's drawer here, and ACCOUNT's row is found by
        // its ordinal.
        val row = drawer.binding.recyclerView.layoutManager!!.findViewByPosition(DrawerMenuItem.ACCOUNT.ordinal)!!
        assertEquals("rider@example.com", row.findViewById<TextView>(R.id.description_text)!!.text.toString())
        assertEquals(activity.getString(R.string.logged_in_account_title_label), row.findViewById<TextView>(R.id.title_text)!!.text.toString())

        UserManager2.attach(activity).signOut()
        Amplify.Auth.webUiEmail = null
        // Calling onResume by hand is what rebuilds the rows after sign-out, since the screen
        // stays in the foreground throughout.
        drawer.onResume()
        idle()
        val signedOut = drawer.binding.recyclerView.layoutManager!!.findViewByPosition(DrawerMenuItem.ACCOUNT.ordinal)!!
        // Only the signed-in title is ruled out; the signed-out wording is not pinned.
        assertFalse(signedOut.findViewById<TextView>(R.id.title_text)!!.text.toString() == activity.getString(R.string.logged_in_account_title_label))
    }
}
