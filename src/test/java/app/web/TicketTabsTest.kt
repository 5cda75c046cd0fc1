/*
 * Checks the ticket tabs of the MY_TICKET page and of the past-tickets section that a ticket
 * page's ncOpenPastCoupon call opens. The helpers build on each other. startHome sets the shared
 * activity field and finds HomeTopFragment. myTicketPage selects the mode, and tabWebView finds a
 * tab's web view. pastTicketsTop goes from there to the past section, whose NavHostFragment
 * pastHost looks up. After each click the main looper is idled so that fragment transactions
 * finish before the lookups.
 */
package app.web

import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.ticket.web.TicketWebViewJsBridge
import drawer.PastMyTicketFragment
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.home.HomeTopFragment
import jp.elvorio.emot.ui.pastMyTicket.PastMyTicketTopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ticket tabs of the MY_TICKET page and of the past-tickets section. */
@RunWith(RobolectricTestRunner::class)
class TicketTabsTest {

    /**
     * Set by startHome. The helpers called after it read it, so startHome must run first in each
     * test.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs the tasks queued on the main looper, pending fragment transactions among them.
     * Fragments added by a click are found only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startHome(): HomeTopFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        // The container holds the home section; the single child of its primary navigation
        // fragment's manager is the screen shown.
        return home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HomeTopFragment
    }

    /** Chooses the MY_TICKET mode on the home screen and gives its page. */
    private fun myTicketPage(): MyTicketFragment {
        val top = startHome()
        top.binding.speedOption5.performClick()
        idle()
        // single() fails the test unless the mode's page was added exactly once.
        return top.childFragmentManager.fragments.filterIsInstance<MyTicketFragment>().single()
    }

    /**
     * Each tab is a ReservedTicketListFragment with its own tabType, and single with a predicate
     * fails unless exactly one tab has the type. Its ticketWebViewFragment must already exist.
     */
    private fun tabWebView(page: MyTicketFragment, tabType: TabType): WebView =
        page.childFragmentManager.fragments.filterIsInstance<ReservedTicketListFragment>()
            .single { it.tabType == tabType }.ticketWebViewFragment!!.webView

    @Test
    fun theMyTicketPageShowsItsTabsEachOnItsTicketPage() {
        val page = myTicketPage()
        val tabs = page.binding.tabLayout
        // Three tabs in the order ongoing, future, past. They are compared with the string
        // resources, so the check holds in any locale.
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.ongoing_my_ticket_tab_title), tabs.getTabAt(0)!!.text)
        assertEquals(activity.getString(R.string.future_my_ticket_tab_title), tabs.getTabAt(1)!!.text)
        assertEquals(activity.getString(R.string.past_my_ticket_tab_title), tabs.getTabAt(2)!!.text)
        val ongoing = shadowOf(tabWebView(page, TabType.ONGOING_TICKET))
        assertTrue(ongoing.lastLoadedUrl.startsWith("https://app.sample-host.example/index.html#/my-ticket/ongoing?"))
        // Choosing the mode reloads the tab pages and sets the mode's filter back.
        assertEquals(1, ongoing.reloadInvocations)
        assertEquals(false, page.viewModel.myTicketFilter.value)

        // Selecting index 1 moves the view pager to item 1 after an idle. The scheduled page is
        // then found by its tabType, not by position.
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, page.binding.viewPager.currentItem)
        assertTrue(shadowOf(tabWebView(page, TabType.SCHEDULED_TICKET)).lastLoadedUrl
            .startsWith("https://app.sample-host.example/index.html#/my-ticket/scheduled?"))
    }

    /** Opens the past-tickets section from a ticket page's past-coupon call and gives its first screen. */
    private fun pastTicketsTop(): PastMyTicketTopFragment {
        val webView = tabWebView(myTicketPage(), TabType.ONGOING_TICKET)
        // The page's bridge is registered under the name held in R.string.android, and the test
        // calls it as the page's script would.
        val bridge = shadowOf(webView).getJavascriptInterface(activity.getString(R.string.android)) as TicketWebViewJsBridge
        // Even with an empty argument, the call opens the past section.
        bridge.ncOpenPastCoupon("")
        idle()
        return pastHost().childFragmentManager.fragments.single() as PastMyTicketTopFragment
    }

    private fun pastHost(): NavHostFragment {
        // After the past-coupon call, the activity container holds PastMyTicketFragment in place
        // of the home section, and its fragment view holds the section's NavHostFragment.
        val section = activity.supportFragmentManager.findFragmentById(R.id.container) as PastMyTicketFragment
        return section.childFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    }

    private fun couponPage(top: PastMyTicketTopFragment): PreviousTicketsFragment =
        top.childFragmentManager.fragments.filterIsInstance<PreviousTicketsFragment>().single { it.tabType == TabType.COUPON }

    @Test
    fun aTicketPagesPastCouponCallOpensThePastTicketsSectionOnItsCouponTab() {
        val top = pastTicketsTop()
        assertEquals(3, top.binding.tabLayout.tabCount)
        // The section opens on its third tab, the coupon tab at index 2.
        assertEquals(2, top.binding.viewPager.currentItem)
        assertEquals(activity.getString(R.string.my_coupon_tab_title), top.binding.tabLayout.getTabAt(2)!!.text)
        assertTrue(shadowOf(couponPage(top).ticketWebViewFragment!!.webView).lastLoadedUrl
            .startsWith("https://app.sample-host.example/index.html#/past-my-ticket/coupon?"))
    }

    @Test
    fun aPastTicketPageOpensTicketsPagesAndStampBooks() {
        val webView = couponPage(pastTicketsTop()).ticketWebViewFragment!!.webView
        val bridge = shadowOf(webView).getJavascriptInterface(activity.getString(R.string.android)) as TicketWebViewJsBridge
        val nav = pastHost().navController
        // Each bridge call leads to its own destination. popBackStack between calls brings the
        // navigation back, so each call starts from the same place.
        bridge.ncOpenTicket(TICKET_URL)
        idle()
        assertEquals(R.id.ticketWebViewDetailDialogFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        bridge.ncOpenURL(TICKET_URL)
        idle()
        assertEquals(R.id.ticketWebPageFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        // ncOpenStampBook takes a JSON string holding the url and isPast fields.
        bridge.ncOpenStampBook("{\"url\":\"$TICKET_URL\",\"isPast\":false}")
        idle()
        assertEquals(R.id.stampBookFragment, nav.currentDestination!!.id)
    }

    @Test
    fun thePastTicketsQrButtonOpensTheScanner() {
        val top = pastTicketsTop()
        // The QR button sits in the section's header view rather than in a binding field, so it is
        // found by id.
        top.requireView().requireViewById<android.view.View>(R.id.image_button_header_qr).performClick()
        idle()
        assertEquals(R.id.qrCodeScannerDialogFragment, pastHost().navController.currentDestination!!.id)
    }

    companion object {
        /**
         * One ticket URL, shared by the three bridge calls.
         */
        const val TICKET_URL = "https://app.sample-host.example/index.html#/ticket/101"
    }
}
