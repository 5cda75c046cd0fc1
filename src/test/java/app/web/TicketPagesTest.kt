package app.web

import android.os.Looper
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.home.HomeTopFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ticket store and MFITT modes: each page puts the ticket web page with its own URL into its sheet. */
@RunWith(RobolectricTestRunner::class)
class TicketPagesTest {

    private fun startHome(): HomeTopFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        return home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HomeTopFragment
    }

    private fun sheetPage(page: androidx.fragment.app.Fragment) =
        page.childFragmentManager.findFragmentById(R.id.bottom_sheet_contents) as TicketWebViewFragment

    @Test
    fun theStoreAndMfittModesLoadTheirTicketPages() {
        val top = startHome()
        top.binding.speedOption9.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = top.childFragmentManager.fragments.filterIsInstance<TicketStoreFragment>().single()
        assertTrue(shadowOf(sheetPage(store).webView).lastLoadedUrl
            .startsWith("https://app.sample-host.example/index.html#/ticket-store/ticketing/index?"))

        top.binding.speedOption4.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mfitt = top.childFragmentManager.fragments.filterIsInstance<MfittWebFragment>().single()
        assertTrue(shadowOf(sheetPage(mfitt).webView).lastLoadedUrl
            .startsWith("https://app.sample-host.example/index.html#/mfitt/index?"))
    }

    @Test
    fun theStorePageIsKeptWhileItsModeStaysOn() {
        val top = startHome()
        top.binding.speedOption9.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = top.childFragmentManager.fragments.filterIsInstance<TicketStoreFragment>().single()
        val first = sheetPage(store)
        // the mode chosen again while on: the page stays, not loaded anew
        top.filterViewModel.ticketStoreFilter.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, sheetPage(store))
    }
}
