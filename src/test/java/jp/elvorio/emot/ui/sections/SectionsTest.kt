/*
 * Drives MainActivity under Robolectric through the drawer sections other than home. Each test
 * opens a section with showMenuScreen, as a drawer row would, then checks what the shown fragment,
 * its WebView, the "emot" preferences or the started intents hold. start builds and settles the
 * activity first, then launches the StubServer and puts the address from start() in the
 * emot.server system property; stop undoes both after each test. The helpers go from the section
 * fragment in R.id.container to the screen inside its NavHostFragment, and then to the first
 * WebView in that screen's view tree. Results that arrive later are awaited by polling a condition
 * while draining the main looper.
 */
package jp.elvorio.emot.ui.sections

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.home.HomeFragment
import bridge.JsBridge
import com.google.firebase.analytics.FirebaseAnalytics
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.ui.chatbot.ChatBotWebViewFragment
import jp.elvorio.emot.ui.contact.ContactTopFragment
import jp.elvorio.emot.ui.contact.FaqTopFragment
import jp.elvorio.emot.ui.contact.RefundMainFragment
import jp.elvorio.emot.ui.coupon.CouponWebViewFragment
import jp.elvorio.emot.ui.info.InfoTopFragment
import jp.elvorio.emot.ui.info.InfoWebViewFragment
import jp.elvorio.emot.ui.pastNews.PastNewsTopFragment
import jp.elvorio.emot.ui.pastNews.PastNewsWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.nio.file.Paths

/**
 * The drawer's other sections, each opened the way a drawer row opens it (MainActivity.showMenuScreen),
 * against the server stand-in and its data file.
 */
@RunWith(RobolectricTestRunner::class)
class SectionsTest {
    /**
     * A new server is made for each test in start. Some tests stop it partway through so that the
     * rest of the test must run from cached preferences.
     */
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // home screen exists before any section is opened.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs what setup queued on the main looper.
        idle()
        // Started after the home screen's own requests, so only the section's reach it.
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        // The address returned by start() is published as the emot.server property. stop clears it
        // so the next test does not see it.
        System.setProperty("emot.server", server.start())
    }

    @After
    fun stop() {
        // Runs after every test, including failed ones.
        server.stop()
        System.clearProperty("emot.server")
    }

    /**
     * Runs the main looper's tasks that are due now. Tasks posted with a delay stay queued,
     * because the clock is not advanced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks condition, then drains the looper and sleeps 20 ms, for up to 20 seconds. Past that,
     * check throws IllegalStateException naming what, so a wait that never ends fails instead of
     * hanging.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Passes null as showMenuScreen's second argument, then drains the looper so the fragment
     * transaction is committed and the views exist before any assertion.
     */
    private fun open(item: DrawerMenuItem) {
        activity.showMenuScreen(item, null)
        idle()
    }

    /** The section in the activity's container. */
    private fun section(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /** The screen the section's navigation host shows. */
    private fun screen(): Fragment {
        // single throws if the section has no NavHostFragment child or more than one.
        val host = section().childFragmentManager.fragments.single { it is NavHostFragment }
        // The primary navigation fragment is the destination the host marks as current. When none
        // is set, the last added child is taken as the shown screen.
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /**
     * The !! makes a screen with no WebView fail here with NullPointerException.
     */
    private fun webViewOf(fragment: Fragment): WebView = findWebView(fragment.requireView())!!

    /**
     * Depth-first search in child order, where the first match wins. WebView is itself a
     * ViewGroup, so its branch must come before the ViewGroup branch, or the search would descend
     * into it.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The URL of the last loadUrl call the shadow recorded, or null if there was none yet.
     */
    private fun loadedUrl(fragment: Fragment) = shadowOf(webViewOf(fragment)).lastLoadedUrl

    @Test
    fun pastNewsListsTheServersNewsAndOpensAnArticle() {
        open(DrawerMenuItem.PAST_NEWS)
        val top = screen() as PastNewsTopFragment
        // A non-null adapter is taken as the sign that the list was filled from the server's
        // reply.
        waitUntil("the news list") { top.binding.listView.adapter != null }
        // The entry for the "ios" platform is left out.
        assertEquals(1, top.binding.listView.adapter.count)
        // single fails if the filtered data held more than one entry.
        assertEquals("箱根エリアのお知らせ", top.pastNewsList.single().title)
        // The fetched list is also written under newsInfos, which the cache test depends on.
        assertNotNull(activity.getSharedPreferences("emot", 0).getString("newsInfos", null))

        // A null view with position 0 and id 0 fires the item-click listener for the first row.
        top.binding.listView.performItemClick(null, 0, 0)
        idle()
        val article = screen() as PastNewsWebViewFragment
        assertEquals("https://news.example/2024/0401", loadedUrl(article))

        // Back on the list, each entry shows once.
        article.findNavController().navigateUp()
        idle()
        // A count of 1 again shows that returning does not append the entries a second time.
        assertEquals(1, (screen() as PastNewsTopFragment).binding.listView.adapter.count)
    }

    @Test
    fun pastNewsUsesTheCacheWhileItIsFresh() {
        open(DrawerMenuItem.PAST_NEWS)
        waitUntil("the news list") { (screen() as PastNewsTopFragment).binding.listView.adapter != null }
        // Once the server is stopped, the list can only come from the preferences.
        server.stop()
        // Fetched a minute ago: the cache keeps that date while it is shown from it.
        val fetched = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(java.util.Date(System.currentTimeMillis() - 60_000))
        // commit writes synchronously, so the date is in place before the section reopens. The
        // pattern has no zone, so the time is local.
        activity.getSharedPreferences("emot", 0).edit().putString("newsInfosDate", fetched).commit()
        // Goes to home and back, so the news section is opened a second time.
        open(DrawerMenuItem.HOME)
        open(DrawerMenuItem.PAST_NEWS)
        val again = screen() as PastNewsTopFragment
        // Shown at once from the preferences, with the server gone.
        assertEquals(1, again.binding.listView.adapter.count)
        // The date is unchanged, so no new fetch was stored.
        assertEquals(fetched, activity.getSharedPreferences("emot", 0).getString("newsInfosDate", null))
    }

    @Test
    fun contactShowsTheServersContactAndOpensTheRefundPage() {
        open(DrawerMenuItem.CONTACT)
        val top = screen() as ContactTopFragment
        val prefs = activity.getSharedPreferences("emot", 0)
        // Polls the preferences, because the reply reaches the view only after it is stored.
        waitUntil("the contact information") { prefs.getString("contactInfo", null) != null }
        assertTrue(prefs.getString("contactInfo", null)!!.contains("support@emot.example"))
        assertEquals("2.8.10", top.binding.appVersionText.text.toString())

        // Opened again with the server gone: the cached contact wires the refund link and keeps its fetch date.
        server.stop()
        val fetched = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(java.util.Date(System.currentTimeMillis() - 60_000))
        prefs.edit().putString("contactInfoDate", fetched).commit()
        open(DrawerMenuItem.CONTACT)
        // With the server stopped, the cached contact was used and its date was not rewritten.
        assertEquals(fetched, prefs.getString("contactInfoDate", null))
        (screen() as ContactTopFragment).binding.contactRefundText.performClick()
        idle()
        val refund = screen() as RefundMainFragment
        // The refund link is read from the cached contact, since the server is gone.
        assertEquals("https://support.example/refund", loadedUrl(refund))
        // The back key returns to the contact screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(screen() is ContactTopFragment)
        // The back press was handled inside the section rather than closing the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun contactFeedbackWritesAMailToTheContactAddress() {
        open(DrawerMenuItem.CONTACT)
        val top = screen() as ContactTopFragment
        waitUntil("the contact information") { activity.getSharedPreferences("emot", 0).getString("contactInfo", null) != null }
        top.binding.feedbackText.performClick()
        idle()
        // nextStartedActivity removes and returns the oldest intent recorded by startActivity. Its
        // data is the mailto URI built from the contact address.
        assertEquals("mailto:support@emot.example", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun questionShowsTheFaqPage() {
        open(DrawerMenuItem.QUESTION)
        val faq = screen() as FaqTopFragment
        // Waits for the first loadUrl call on the FAQ page's WebView.
        waitUntil("the FAQ page") { loadedUrl(faq) != null }
        assertEquals("https://support.example/faq", loadedUrl(faq))
    }

    @Test
    fun couponCodePageLogsACompletedCouponAndGoesHomeOnBack() {
        open(DrawerMenuItem.INPUT_COUPON_CODE)
        val coupon = screen() as CouponWebViewFragment
        // Only the prefix is compared, because the query that follows is built at run time.
        assertTrue(loadedUrl(coupon)!!.startsWith("https://app.example/index.html#/couponcode?"))

        // Calls the bridge method directly, as the page's JavaScript would, with coupon code
        // SPRING24.
        JsBridge(coupon).ncCouponComplete("SPRING24")
        idle()
        // events holds name and Bundle pairs in the order they were logged, so the last pair is
        // the one this call produced.
        val logged = FirebaseAnalytics.getInstance(activity).events.last()
        assertEquals(Event.MENU_COUPON_COMPLETE.value, logged.first)
        assertEquals("SPRING24", logged.second.getString(Event.COUPON_CODE.value))

        coupon.onBackPressed()
        idle()
        // section() is checked rather than screen(), because back leaves the whole coupon section
        // for the home fragment.
        assertTrue(section() is HomeFragment)
    }

    @Test
    fun chatBotShowsTheChatPageAndGoesHomeOnBack() {
        open(DrawerMenuItem.CHAT_BOT)
        val chat = screen() as ChatBotWebViewFragment
        // Compared right after opening, with no wait.
        assertEquals("https://app.chatplus.jp/chat/visitor/CHATPLUS_VISITOR_ID?t=btn", loadedUrl(chat))
        chat.onBackPressed()
        idle()
        assertTrue(section() is HomeFragment)
    }

    @Test
    fun appInfoOpensTheTermsPage() {
        open(DrawerMenuItem.APP_INFO)
        val info = screen() as InfoTopFragment
        info.binding.termsText.performClick()
        idle()
        val page = screen() as InfoWebViewFragment
        // The expected URL is InfoTopFragment's own constant.
        assertEquals(InfoTopFragment.TERMS_URL, loadedUrl(page))
        // The back key returns to the app info screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The back press was taken by the section, so the activity stays open.
        assertFalse(activity.isFinishing)
        (screen() as InfoTopFragment).binding.providerText.performClick()
        idle()
        // The provider link still works from the same info screen after coming back.
        assertTrue(screen() is jp.elvorio.emot.ui.info.InfoProvidedFragment)
    }
}
