/*
 * Opens MainActivity with VIEW intents and watches what it posts on the default EventBus through
 * Listener. register and unregister bracket every test, and sticky events are cleared too because
 * the bus is shared across tests. open() builds the activity with the link as its launch intent
 * and idles the main looper; later links arrive through newIntent on the same controller. The
 * tests check which fragment the container holds, which events arrived and in what order, and that
 * the sign-in redirect leaves no LoginResultEvent behind.
 */
package jp.elvorio.emot.shell

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.event.LoginResultEvent
import app.events.OpenUriEvent
import app.account.AccountFragment
import app.home.HomeFragment
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.login.SocialLoginActivity
import api.UserManager2
import jp.elvorio.emot.model.events.SbpsCommonResultReceivedEvent
import jp.elvorio.emot.model.events.SbpsExpressResultReceivedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The links MainActivity is opened with. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {

    /** Stands for the screens that wait for these events. */
    class Listener {
        /**
         * Kept in arrival order, so comparing whole lists checks both the count and the order of
         * events.
         */
        val events = mutableListOf<Any>()

        @Subscribe fun onOpen(event: OpenUriEvent) { events += event }
        @Subscribe fun onCommon(event: SbpsCommonResultReceivedEvent) { events += event }
        @Subscribe fun onExpress(event: SbpsExpressResultReceivedEvent) { events += event }
    }

    /**
     * A fresh instance per test, since JUnit makes a new test object for each test method.
     */
    private val listener = Listener()

    @Before
    fun register() = EventBus.getDefault().register(listener)

    @After
    fun unregister() {
        EventBus.getDefault().unregister(listener)
        // Sticky events outlive unregister; clearing them keeps one test's sticky events from
        // reaching the next.
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun open(link: String): ActivityController<MainActivity> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // setup() runs the activity through resume; the idle lets work posted while handling the
        // link finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun aLinkOpensHomeAndPostsTheUri() {
        val activity = open("mot-go://ticket?id=7").get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        // The link is posted exactly once, unchanged, as an OpenUriEvent.
        assertEquals(listOf(OpenUriEvent(Uri.parse("mot-go://ticket?id=7"))), listener.events)
    }

    @Test
    fun theSignInRedirectClosesTheSocialLoginOverHomeAndIsNotKept() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val social = Robolectric.buildActivity(SocialLoginActivity::class.java).setup().get()
        // The redirect that SocialLoginActivity would start is handed to the already running home
        // activity as a new intent.
        home.newIntent(shadowOf(social).nextStartedActivity)
        val end = System.currentTimeMillis() + 20_000
        // Sign-in completes off the main thread, so the loop idles and sleeps until the social
        // activity closes, failing after 20 seconds.
        while (!social.isFinishing) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the sign-in" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // No sticky LoginResultEvent is left and no listened-for event fired for the redirect.
        assertNull(EventBus.getDefault().getStickyEvent(LoginResultEvent::class.java))
        assertTrue(listener.events.isEmpty())
        // Signs out because this test, unlike the others, leaves a signed-in user behind.
        UserManager2.getInstance(home.get()).signOut()
    }

    @Test
    fun thePaymentRedirectsPostTheirResultEvents() {
        val common = "sampleapp://sbps_common_purchase?result=success&process_id=P1"
        val express = "sampleapp://sbps_express_purchase?result=cancel&process_id=P2"
        // The second link arrives by newIntent on the running activity; each event carries its
        // full link string, common before express.
        open(common).newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(express)))
        assertEquals(listOf(SbpsCommonResultReceivedEvent(common), SbpsExpressResultReceivedEvent(express)), listener.events)
    }

    @Test
    fun theCardPagesWayBackReturnsToTheAccountSection() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A cancelled credit result is expected to leave the account section in the container
        // instead of home.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://sbps_credit?result=cancel")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.container) is AccountFragment)
    }
}
