/*
 * Robolectric tests of the home screen's HomeTopFragment: startHome builds MainActivity and finds
 * the fragment, then each test clicks its controls, or calls the JavaScript bridge classes of the
 * map and mode pages directly, and reads the outcome. Outcomes are read from shadow WebViews (last
 * loaded URL, last evaluated script, reload count), from the navigation controller's current
 * destination and arguments, and from the events recorded by FirebaseAnalytics. Bridge calls and
 * clicks post their work to the main looper, so every action is followed by idling it before
 * anything is checked. No server is started here, so these tests cover only the routing between
 * home, its pages and the map.
 */
package jp.elvorio.emot.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import dialogs.LocationPermissionDialogFragment
import android.webkit.WebView
import app.demand.util.LatLng
import app.map.bridge.JsBridge
import app.map.bridge.MapWebViewFragment
import app.web.AroundWebFragment
import app.web.CarShareWebFragment
import app.web.DemandWebViewFragment
import app.web.ShareCycleWebViewFragment
import app.web.HomeJsBridge
import app.web.RentalCarWebFragment
import app.web.WebBridge
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import app.ticket.web.TicketWebAppInterface
import jp.elvorio.emot.model.home.mode.PortMode
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.model.home.mode.Mode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTopFragmentTest {

    /**
     * Follows the same path as HomeLocationTest's set-up: container fragment, then the navigation
     * host's primary fragment, then its only child.
     */
    private fun startHome(): HomeTopFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        return home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HomeTopFragment
    }

    /**
     * single() fails the test unless home holds exactly one map page.
     */
    private fun map(top: HomeTopFragment) =
        top.childFragmentManager.fragments.filterIsInstance<MapWebViewFragment>().single()

    @Test
    fun homeShowsTheMapPageAndTheModeBar() {
        val top = startHome()
        val map = map(top)
        assertTrue(shadowOf(map.webView).lastLoadedUrl.startsWith("https://map-webview.example/index.prod.html?"))
        // Nine options and nine pager pages, one for each entry of the tables in the mode test
        // below.
        assertEquals(9, top.binding.speedGroup.childCount)
        assertEquals(9, top.binding.speedPager.adapter!!.count)
    }

    @Test
    fun eachModeOptionShowsItsPageAndEachPageChecksItsOption() {
        val top = startHome()
        val b = top.binding
        // The loop clicks the options in this map's insertion order, so each check starts from the
        // mode that the previous click left selected.
        val options = mapOf(
            Mode.MY_TICKET to b.speedOption5, Mode.TICKET_STORE to b.speedOption9, Mode.MFITT to b.speedOption4,
            Mode.SHARE_CYCLE to b.speedOption8, Mode.DEMAND to b.speedOption3, Mode.ROUTE to b.speedOption7,
            Mode.AROUND to b.speedOption1, Mode.CAR_SHARE to b.speedOption2, Mode.RENTAL_CAR to b.speedOption6
        )
        val events = mapOf(
            Mode.MY_TICKET to Event.MYTICKET, Mode.TICKET_STORE to Event.TICKETSTORE, Mode.MFITT to Event.EXPRESS,
            Mode.SHARE_CYCLE to Event.SHARE_CYCLE, Mode.DEMAND to Event.AIBUS, Mode.ROUTE to Event.ROUTE,
            Mode.AROUND to Event.RECOMMEND, Mode.CAR_SHARE to Event.CARSHARE, Mode.RENTAL_CAR to Event.RENTALCAR
        )
        val analytics = FirebaseAnalytics.getInstance(top.requireContext())
        // Analytics events accumulate across the loop, so the event check only shows that the
        // mode's event was logged at some point, not that it was the last one.
        for ((mode, option) in options) {
            option.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(mode.name, mode.index, b.speedPager.currentItem)
            assertEquals(mode.name, mode.value, top.mapViewModel.portName.value)
            assertTrue(mode.name, events.getValue(mode).value in analytics.events.map { it.first })
        }
        for ((mode, option) in options) {
            // Clearing the check first means a checked option can only have come from the pager
            // change, which tests the direction from page to option.
            b.speedGroup.clearCheck()
            b.speedPager.currentItem = mode.index
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(mode.name, option.isChecked)
        }
    }

    @Test
    fun theQrButtonOpensTheScanner() {
        val top = startHome()
        top.binding.rewindButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The rewind button navigates to the QR scanner dialog and logs the QR event.
        assertEquals(R.id.qrCodeScannerDialogFragment, NavHostFragment.findNavController(top).currentDestination!!.id)
        val events = FirebaseAnalytics.getInstance(top.requireContext()).events.map { it.first }
        assertTrue(Event.QR.value in events)
        // the drawer opens on home only
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, top.binding.drawerLayout.getDrawerLockMode(Gravity.START))
        NavHostFragment.findNavController(top).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // After popping back to home, the drawer lock returns to unlocked.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, top.binding.drawerLayout.getDrawerLockMode(Gravity.START))
    }

    @Test
    fun theRentalCarPageLoadsItsUrlAndTellsTheMapItIsReady() {
        val top = startHome()
        val page = top.childFragmentManager.fragments.filterIsInstance<RentalCarWebFragment>().single()
        // The page's URL is checked only after this filter flag is turned on and the main looper
        // has run.
        top.filterViewModel.rentalCarFilter.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith("https://webview.example/index.html#/rental-car/index?"))

        // A ready signal from the rental-car page is passed on to the map page as jcPageReady.
        WebBridge(page).ncPageReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("window.jcPageReady();", shadowOf(map(top).webView).lastEvaluatedJavascript)
    }

    @Test
    fun theAroundPageLoadsItsUrlAndAPlaceItShowsOpensTheDrawer() {
        val top = startHome()
        val page = top.childFragmentManager.fragments.filterIsInstance<AroundWebFragment>().single()
        top.filterViewModel.aroundFilter.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith("https://webview.example/index.html#/recommend/index?"))

        // The place JSON sets the header text to its name, and the whole object is kept in
        // mapViewModel.busMode, whose latitude is checked below.
        HomeJsBridge(page).ncSetPlaceInfo("{\"name\":\"小田原城\",\"lat\":35.25,\"lng\":139.15}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("小田原城", top.binding.speedText.text.toString())
        assertEquals(35.25, (top.mapViewModel.busMode.value as JSONObject).getDouble("lat"), 0.0)

        // A ticket the page offers opens the ticket detail with its address.
        HomeJsBridge(page).ncOpenTicket("https://ticket.example/master_books/101")
        shadowOf(Looper.getMainLooper()).idle()
        val navController = NavHostFragment.findNavController(top)
        assertEquals(R.id.ticketWebViewDetailDialogFragment, navController.currentDestination!!.id)
        // The ticket address reaches the detail destination as its "url" argument.
        assertEquals("https://ticket.example/master_books/101", navController.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun goingToAPlaceOfTheAroundPageOpensRouteSearchFromHere() {
        val top = startHome()
        val page = top.childFragmentManager.fragments.filterIsInstance<AroundWebFragment>().single()
        top.filterViewModel.aroundFilter.value = true
        // The current location is set before the call, because route search takes it as the
        // starting point.
        top.mapViewModel.currentLocation.value = LatLng(35.2f, 139.1f)
        shadowOf(Looper.getMainLooper()).idle()

        HomeJsBridge(page).ncGotoPlace("{\"name\":\"小田原城\",\"lat\":35.25,\"lng\":139.15}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchListFragment, NavHostFragment.findNavController(top).currentDestination!!.id)
        // The around page holds its own search view model, and it receives the current location as
        // the origin and the place name as the ticket result.
        val search = page.searchListViewModel!!
        assertEquals(LatLng(35.2f, 139.1f), search.pointResults!!.value!!.latLng)
        assertEquals("小田原城", search.ticketResults!!.value!!.name)
    }

    @Test
    fun mapPageCallsReachTheirAnswers() {
        val top = startHome()
        val map = map(top)
        top.mapViewModel.currentLocation.value = LatLng(35.5f, 139.5f)
        JsBridge(map).ncRequestGeoLocation()
        shadowOf(Looper.getMainLooper()).idle()
        // The floats 35.5f and 139.5f are written as 35.5 and 139.5, because both values are
        // exactly representable in a float.
        assertEquals("window.jcReturnGeoLocation({\"lat\":35.5,\"lng\":139.5});", shadowOf(map.webView).lastEvaluatedJavascript)

        // A mode the map is told about comes back as jcSetMode once the page is ready.
        JsBridge(map).ncSetMapReady()
        top.mapViewModel.setMode(Mode.ROUTE.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("window.jcSetMode(\"route\");", shadowOf(map.webView).lastEvaluatedJavascript)
    }

    @Test
    fun placesTheMapPageReportsReachTheirModePages() {
        val top = startHome()
        val bridge = JsBridge(map(top))
        val pages = top.childFragmentManager.fragments
        top.filterViewModel.demandFilter.value = true
        shadowOf(Looper.getMainLooper()).idle()
        // Each call goes to a different mode page, and its JSON is passed through verbatim as that
        // page's script argument.
        bridge.ncSetRecommendInfo("{\"name\":\"Castle\"}")
        bridge.ncSetCarShareInfo("{\"Station\":{\"Name\":\"Station A\"}}")
        bridge.ncSetRentalCarInfo("{\"name\":\"Shop B\"}")
        bridge.ncSetDbsShareInfo("{\"Station\":{\"Name\":\"Port C\"}}")
        bridge.ncSetBusStop("{\"name\":\"Stop D\"}")
        shadowOf(Looper.getMainLooper()).idle()
        // Only the last script evaluated on each page is visible, so each page must receive
        // exactly one of these calls.
        fun script(page: WebView) = shadowOf(page).lastEvaluatedJavascript
        assertEquals("window.jcSetRecommendInfo({\"name\":\"Castle\"});",
            script(pages.filterIsInstance<AroundWebFragment>().single().webView))
        assertEquals("window.jcSetCarShareInfo({\"Station\":{\"Name\":\"Station A\"}});",
            script(pages.filterIsInstance<CarShareWebFragment>().single().webView))
        assertEquals("window.jcSetRentalCarInfo({\"name\":\"Shop B\"});",
            script(pages.filterIsInstance<RentalCarWebFragment>().single().webView))
        assertEquals("window.jcSetDbsShareInfo({\"Station\":{\"Name\":\"Port C\"}});",
            script(pages.filterIsInstance<ShareCycleWebViewFragment>().single().webView))
        assertEquals("window.jcSetBusStop({\"name\":\"Stop D\"});",
            script(pages.filterIsInstance<DemandWebViewFragment>().single().webView))
    }

    @Test
    fun theHeaderOpensPointSearchAndTheDrawersTitleRouteSearchFromHere() {
        val top = startHome()
        val navController = NavHostFragment.findNavController(top)
        top.binding.controlsLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchPointDialogFragment, navController.currentDestination!!.id)
        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        top.mapViewModel.currentLocation.value = LatLng(35.2f, 139.1f)
        // Tapping the header text opens route search with the current location as the origin and a
        // ticket result that has no coordinates.
        top.binding.speedText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchListFragment, navController.currentDestination!!.id)
        assertEquals(LatLng(35.2f, 139.1f), top.searchViewModel.pointResults!!.value!!.latLng)
        assertEquals(null, top.searchViewModel.ticketResults!!.value!!.latLng)
    }

    @Test
    fun choosingShareCycleTellsTheReadyMapItsModeAndPort() {
        val top = startHome()
        val map = map(top)
        JsBridge(map).ncSetMapReady()
        shadowOf(Looper.getMainLooper()).idle()
        top.binding.speedOption8.performClick()
        val scripts = mutableListOf<String?>()
        // The looper runs one task at a time and records the last script after each, because both
        // scripts arrive in sequence and idling in one go would leave only the final one visible.
        while (!shadowOf(Looper.getMainLooper()).isIdle) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            scripts += shadowOf(map.webView).lastEvaluatedJavascript
        }
        assertTrue(scripts.toString(), "window.jcSetMode(\"cycle\");" in scripts)
        // The port argument checked here is the value the test expects for share-cycle mode.
        assertTrue(scripts.toString(), "window.jcSetDbsChangeViewPort(\"hello\");" in scripts)
    }

    @Test
    fun aFreshInstallAsksForLocationAndARefusalShowsTheDialogWhoseOkAsksAgain() {
        // Denied before the activity is built, so home finds the permission missing when it starts
        // and asks for it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val top = startHome()
        val activity = shadowOf(top.requireActivity())
        val asked = activity.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // Delivers the refusal straight to the activity, as the system dialog would.
        top.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = top.parentFragmentManager.findFragmentByTag("PERMISSION_LOCATION") as LocationPermissionDialogFragment
        dialog.binding.okButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A new request object with the same permission list shows that the dialog's OK button
        // asked again.
        assertNotSame(asked, activity.lastRequestedPermission)
        assertEquals(asked.requestedPermissions.toList(), activity.lastRequestedPermission.requestedPermissions.toList())
    }

    /**
     * Opens a ticket detail through the around page's bridge; single() fails unless exactly one
     * detail dialog ends up in the parent fragment manager.
     */
    private fun openTicketDetail(top: HomeTopFragment): TicketWebViewDetailDialogFragment {
        HomeJsBridge(top.childFragmentManager.fragments.filterIsInstance<AroundWebFragment>().single())
            .ncOpenTicket("https://ticket.example/master_books/101")
        shadowOf(Looper.getMainLooper()).idle()
        return top.parentFragmentManager.fragments.filterIsInstance<TicketWebViewDetailDialogFragment>().single()
    }

    @Test
    fun aTicketDetailsDemandCallClosesItAndShowsTheDemandMode() {
        val top = startHome()
        // The demand call closes the detail, returns to home and switches the pager to the demand
        // page.
        TicketWebAppInterface(openTicketDetail(top)).ncModeDemand()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeTopFragment, NavHostFragment.findNavController(top).currentDestination!!.id)
        assertEquals(Mode.DEMAND.index, top.binding.speedPager.currentItem)
    }

    @Test
    fun aShareCycleTicketDetailReturnsToItsPortOnTheMap() {
        val top = startHome()
        JsBridge(map(top)).ncSetMapReady()
        top.binding.speedOption8.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The port mode is set after share cycle is chosen and the map is ready, so returning from
        // the detail can send that port to the map.
        top.mapViewModel.setPortMode(PortMode.DOCOMO.id)
        TicketWebAppInterface(openTicketDetail(top)).ncReturnWeb()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeTopFragment, NavHostFragment.findNavController(top).currentDestination!!.id)
        // The port id is written to the MapViewModel scoped to the activity and also sent to the
        // map as jcSetDbsChangeViewPort.
        assertEquals("docomo", ViewModelProvider(top.requireActivity())[app.web.MapViewModel::class.java].ticketResult.value)
        assertEquals("window.jcSetDbsChangeViewPort(\"docomo\");", shadowOf(map(top).webView).lastEvaluatedJavascript)
    }

    @Test
    fun theCouponCallOfATicketDetailClosesItAndReloadsMyTickets() {
        val top = startHome()
        top.binding.speedOption5.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tickets = top.childFragmentManager.fragments.filterIsInstance<app.web.MyTicketFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<app.web.ReservedTicketListFragment>().first().ticketWebViewFragment!!.webView
        // Showing the my-ticket page reloads the first reserved-ticket list's WebView once.
        assertEquals(1, shadowOf(tickets).reloadInvocations)
        TicketWebAppInterface(openTicketDetail(top)).ncOpenExternalCouponIndex()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeTopFragment, NavHostFragment.findNavController(top).currentDestination!!.id)
        // The coupon call closes the detail and reloads that list a second time.
        assertEquals(2, shadowOf(tickets).reloadInvocations)
    }
}
