/*
 * Checks the home's mode pages without signing in or starting a server. Each mode option shows its
 * page, which loads its own URL, and the page's bridge calls reach the map page, the home drawer
 * or the route search form. startHome builds MainActivity and walks from the container fragment
 * through the navigation host to HomeTopFragment, which holds the mode pages as children. The
 * shadow WebView loads nothing, so the last test ends the loads itself by calling each page's
 * WebViewClient.onPageFinished.
 */
package app.web

import android.os.Looper
import app.map.bridge.MapWebViewFragment
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.home.HomeTopFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModePagesTest {

    private fun startHome(): HomeTopFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the pending navigation so the home fragments exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        return home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HomeTopFragment
    }

    @Test
    fun theCarSharePageLoadsItsUrlAndTellsTheMapItIsReady() {
        val top = startHome()
        // The second speed option is the car-share mode, whose page then loads its index URL with
        // a query.
        top.binding.speedOption2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = top.childFragmentManager.fragments.filterIsInstance<CarShareWebFragment>().single()
        assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith("https://app.sample-host.example/index.html#/car-share/index?"))

        // ncPageReady from the page is passed on to the map page as jcPageReady.
        WebNativeBridge(page).ncPageReady()
        shadowOf(Looper.getMainLooper()).idle()
        val map = top.childFragmentManager.fragments.filterIsInstance<MapWebViewFragment>().single()
        assertEquals("window.jcPageReady();", shadowOf(map.webView).lastEvaluatedJavascript)
    }

    @Test
    fun aStationChosenOnTheCarSharePageIsShownOnTheMap() {
        val top = startHome()
        top.binding.speedOption2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = top.childFragmentManager.fragments.filterIsInstance<CarShareWebFragment>().single()

        WebNativeBridge(page).ncSetPlaceInfo("{\"name\":\"Station A\",\"lat\":35.5,\"lng\":139.5}")
        shadowOf(Looper.getMainLooper()).idle()
        // One place call sets the station name, the home's speed text and open drawer, and the
        // page's sheet.
        assertEquals("Station A", page.routeViewModel.stationName.value)
        // the home drawer opens on the station, and the page's sheet follows it
        assertEquals("Station A", top.binding.speedText.text.toString())
        assertTrue(top.binding.drawerOpen)
        assertTrue((page.binding as app.ui.binding.WebLayoutBindingImpl).sheetShown)
        val map = top.childFragmentManager.fragments.filterIsInstance<MapWebViewFragment>().single()
        // The map gets only the position, not the name.
        assertEquals("window.jcSetPlaceInfo({\"lat\":35.5,\"lng\":139.5});", shadowOf(map.webView).lastEvaluatedJavascript)
    }

    @Test
    fun aPlaceOfTheCarShareRentalCarOrShareCyclePageOpensRouteSearchToIt() {
        val top = startHome()
        val pages = top.childFragmentManager.fragments
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(top)
        // Each of the three pages has its own bridge class, but ncGotoPlace takes the same place
        // JSON in each one.
        val goes = listOf<(String) -> Unit>(
            { WebNativeBridge(pages.filterIsInstance<CarShareWebFragment>().single()).ncGotoPlace(it) },
            { WebBridge(pages.filterIsInstance<RentalCarWebFragment>().single()).ncGotoPlace(it) },
            { ActivityJsBridge(pages.filterIsInstance<ShareCycleWebViewFragment>().single()).ncGotoPlace(it) }
        )
        for ((i, go) in goes.withIndex()) {
            // The index in the name tells each iteration's form apart.
            go("{\"name\":\"Place $i\",\"lat\":35.25,\"lng\":139.15}")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.searchListFragment, navController.currentDestination!!.id)
            // The search form sits beside HomeTopFragment in the navigation host, so it is found
            // through top's parent fragment manager.
            val form = top.parentFragmentManager.fragments.filterIsInstance<jp.elvorio.emot.ui.home.search.SearchListFragment>().single()
            assertEquals("Place $i", form.binding.secondInput.text.toString())
            // Going back returns to the home, so the next page's call starts from the same place.
            navController.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // The ticket store and MFITT modes: each page puts the ticket web page with its own URL into its sheet.
    private fun sheetPage(page: androidx.fragment.app.Fragment) =
        page.childFragmentManager.findFragmentById(R.id.bottom_sheet_contents) as TicketWebViewFragment

    @Test
    fun theStoreAndMfittModesLoadTheirTicketPages() {
        val top = startHome()
        // Option 9 is the ticket store and option 4 is the MFITT mode.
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
        // assertSame checks that the very same fragment instance is still in the sheet.
        assertSame(first, sheetPage(store))
    }

    @Test
    fun eachModePageShowsItsWebViewOnceItsPageHasLoaded() {
        val top = startHome()
        val b = top.binding
        val pages = top.childFragmentManager.fragments
        // Clicking the five options creates each page, and each page starts loading.
        for (option in listOf(b.speedOption2, b.speedOption3, b.speedOption6, b.speedOption8, b.speedOption9)) option.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val webViews = listOf(pages.filterIsInstance<CarShareWebFragment>().single().webView,
            pages.filterIsInstance<DemandWebViewFragment>().single().webView,
            pages.filterIsInstance<RentalCarWebFragment>().single().webView,
            pages.filterIsInstance<ShareCycleWebViewFragment>().single().webView)
        val store = sheetPage(pages.filterIsInstance<TicketStoreFragment>().single())
        // Until a load finishes, the four web views stay GONE and the store's binding shows
        // loading.
        assertTrue(webViews.all { it.visibility == android.view.View.GONE } && store.binding.loading)
        // Each client is told that the load of the URL it last loaded has finished.
        for (web in webViews + store.webView) shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(webViews.all { it.visibility == android.view.View.VISIBLE } && !store.binding.loading)
        // the share-cycle page's later URL changes wait for its load
        assertEquals(true, androidx.lifecycle.ViewModelProvider(top.requireActivity())[MapViewModel::class.java].pageLoaded.value)
    }
}
