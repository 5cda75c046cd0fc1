/*
 * Starts MainActivity signed in against a StubServer, finds the home's HomeTopFragment and its
 * DemandWebViewFragment, and calls the page's JsBridge as its web page would. Work started by a
 * bridge call is posted to the main looper, so each call is followed by idle(). When the answer
 * comes from the server on another thread, waitUntil is used instead. Assertions read the page's
 * view model values and what the shadow WebViews last loaded or evaluated, both on this page and
 * on the map page beside it.
 */
package app.web

import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import api.UserManager2
import jp.elvorio.emot.model.home.SwipeDirection
import app.dialog.BaseFragment2
import dialogs.AlertDialogFragment
import com.amplifyframework.core.Amplify
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.home.HomeTopFragment
import androidx.navigation.fragment.NavHostFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.nio.file.Paths
import java.util.UUID

/** The home sheet's DEMAND (AI bus) page, its bridge and its calls to the server stand-in; the ROUTE page. */
@RunWith(RobolectricTestRunner::class)
class DemandPageTest {
    private lateinit var server: StubServer
    private lateinit var top: HomeTopFragment
    private lateinit var page: DemandWebViewFragment

    @Before
    fun start() {
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        System.setProperty("emot.server", server.start())
        val session = UserManager2.getInstance(RuntimeEnvironment.getApplication())
        val email = "user-${UUID.randomUUID()}@example.com"
        session.signUp(email, "secret-1") {}
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) {}
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets navigation set up the home fragments before they are looked up.
        idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        // The home fragment hosts a navigation host whose one child is HomeTopFragment, and the
        // mode pages are children of that.
        top = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HomeTopFragment
        page = top.childFragmentManager.fragments.filterIsInstance<DemandWebViewFragment>().single()
    }

    @After
    fun stop() {
        // The page's running flag is turned off before the session and the server it talks to go
        // away.
        page.running = false
        UserManager2.getInstance(RuntimeEnvironment.getApplication()).signOut()
        server.stop()
        System.clearProperty("emot.server")
    }

    /**
     * Runs the main-looper tasks already due, without moving the looper's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Used for work done off the main thread: the condition is checked between rounds of idle()
     * and a 20 ms real sleep, and the test fails after 20 seconds with the name of what was
     * awaited.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun choosingDemandLoadsThePageAndAReservationComesFromTheServer() {
        // Turning on the demand filter shows the demand page, which loads its index URL with a
        // query.
        top.filterViewModel.demandFilter.value = true
        idle()
        assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith("https://app.example/index.html#/demand/index?"))

        // The page made a reservation: its demand token, then the reservation, come from the server.
        JsBridge(page).ncDemandReservationID("{\"id\":\"r-1001\",\"master_bookingservice_id\":1}")
        // The token and the reservation are fetched off the main thread, so a single idle() is not
        // enough.
        waitUntil("the reservation") { page.demandViewModel.reservation.value != null }
        assertEquals("箱根湯本駅前", JSONObject(page.demandViewModel.reservation.value as String).getString("pickUpPoint"))
        assertTrue(page.accessToken.isNotEmpty())
        idle()
        // The reservation is handed to both the page and the map page through the same script
        // function.
        assertTrue(shadowOf(page.webView).lastEvaluatedJavascript.startsWith("window.jcSetDemandReservationInfo({"))
        val map = top.childFragmentManager.fragments.filterIsInstance<app.map.bridge.MapWebViewFragment>().single()
        assertTrue(shadowOf(map.webView).lastEvaluatedJavascript.startsWith("window.jcSetDemandReservationInfo({"))
    }

    @Test
    fun choosingDemandAgainKeepsItsOnePollingWorker() {
        top.filterViewModel.demandFilter.value = true
        idle()
        val worker = page.worker
        // TIMED_WAITING shows the worker thread is between polls, so it is running before the mode
        // is switched off and on again.
        waitUntil("the worker's wait") { worker.state == Thread.State.TIMED_WAITING }
        top.filterViewModel.demandFilter.value = false
        idle()
        top.filterViewModel.demandFilter.value = true
        idle()
        // Getting the same Thread object back means that switching the mode on again did not start
        // a second worker.
        assertSame(worker, page.worker)
    }

    @Test
    fun pageCallsReachTheMapAndThePage() {
        top.filterViewModel.demandFilter.value = true
        idle()
        JsBridge(page).ncSetBusStop("{\"name\":\"箱根湯本駅前\"}")
        JsBridge(page).ncSetDemandIndex(5)
        JsBridge(page).ncAppVersion()
        idle()
        assertEquals("{\"name\":\"箱根湯本駅前\"}", page.demandViewModel.myTicket.value)
        // ncSetDemandIndex puts the index it is given into the view model's city.
        assertEquals(5, page.demandViewModel.city.value)
        assertEquals("window.jcAppVersion('2.8.10');", shadowOf(page.webView).lastEvaluatedJavascript)

        // The map reports the stop a rider picked on it; the page is told.
        page.demandViewModel.busStopName.value = "{\"name\":\"箱根美術館\"}"
        idle()
        assertEquals("window.jcSetBusStop({\"name\":\"箱根美術館\"});", shadowOf(page.webView).lastEvaluatedJavascript)

        // The page asks for the session's tokens; closing the demand drops the reservation and starts over.
        JsBridge(page).ncRequestTokens()
        waitUntil("the tokens") { shadowOf(page.webView).lastEvaluatedJavascript.startsWith("window.jcReturnTokens({") }
        JsBridge(page).ncDemandClose()
        val map = top.childFragmentManager.fragments.filterIsInstance<app.map.bridge.MapWebViewFragment>().single()
        val mapScripts = mutableListOf<String?>()
        // Several scripts run in one pass and lastEvaluatedJavascript keeps only the newest.
        // Running tasks one at a time and recording the map's script after each one catches them
        // all.
        while (!shadowOf(Looper.getMainLooper()).isIdle) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            mapScripts += shadowOf(map.webView).lastEvaluatedJavascript
        }
        // The page reloads its index URL with no query, and trip is set to true.
        assertEquals("https://app.example/index.html#/demand/index", shadowOf(page.webView).lastLoadedUrl)
        assertEquals(true, page.demandViewModel.trip.value)
        // The map is told to close the demand and to start again at index 0.
        assertTrue("window.jcDemandClose();" in mapScripts)
        assertEquals("window.jcSetDemandIndex(0);", mapScripts.last())
    }

    @Test
    fun aPickupOneToTenMinutesAwayMakesThePollingFast() {
        val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // The pickup is now plus the given minutes plus 30 seconds, formatted as local time with
        // no zone; the extra half minute keeps it inside its minute while the test runs. So 5
        // gives about 5.5 minutes ahead, 30 about 30.5 minutes ahead and -3 about 2.5 minutes
        // past.
        fun reservation(minutes: Int) = "{\"id\":\"r-1\",\"latestEstimatePickUpTime\":\"" +
            format.format(java.util.Date(System.currentTimeMillis() + minutes * 60_000L + 30_000L)) + "\",\"status\":\"reserved\"}"
        DemandResponseHandler(page, 1).invoke(reservation(5))
        // idleMode off is the fast polling: the pickup 5.5 minutes ahead turns it off, while 30.5
        // minutes ahead and the past pickup leave it on.
        assertEquals(false, page.idleMode)
        DemandResponseHandler(page, 1).invoke(reservation(30))
        assertEquals(true, page.idleMode)
        // A pickup already past keeps the slow polling.
        DemandResponseHandler(page, 1).invoke(reservation(-3))
        assertEquals(true, page.idleMode)
    }

    @Test
    fun theRoutePageOpensTheRouteSearchForm() {
        val route = top.childFragmentManager.fragments.filterIsInstance<RouteFragment>().single()
        // Clicking the route page's new-routes button moves the home's navigation controller to
        // the route search list.
        route.binding.newRoutesButton.performClick()
        idle()
        assertEquals(R.id.searchListFragment, NavHostFragment.findNavController(top).currentDestination!!.id)
    }

    @Test
    fun theDemandPagesErrorCodesShowTheirMessages() {
        top.filterViewModel.demandFilter.value = true
        idle()
        // Returns the message of the alert shown under MESSAGE_TAG, or null when no alert is
        // shown.
        fun alert() = (page.childFragmentManager.findFragmentByTag(BaseFragment2.MESSAGE_TAG) as AlertDialogFragment?)?.message
        JsBridge(page).ncErrorWeb("E00000013")
        idle()
        assertEquals(page.getString(R.string.need_set_credit_error_unknown), alert())
        // Each alert is dismissed so that the next assertion reads the new one.
        BaseFragment2.dismissMessage(page)
        idle()
        JsBridge(page).ncErrorWeb("E00000023")
        idle()
        assertEquals(page.getString(R.string.need_set_credit_error_suspended), alert())
        BaseFragment2.dismissMessage(page)
        // An expired session closes the page's sheet.
        JsBridge(page).ncErrorWeb("E00000005")
        idle()
        assertEquals(SwipeDirection.DOWN, top.filterViewModel.swipeDirection.value)
    }

    @Test
    fun pageCallsForTheMapReachTheMapPage() {
        top.filterViewModel.demandFilter.value = true
        idle()
        val map = top.childFragmentManager.fragments.filterIsInstance<app.map.bridge.MapWebViewFragment>().single()
        fun mapScript() = shadowOf(map.webView).lastEvaluatedJavascript
        JsBridge(page).ncSetPlaceInfo("{\"lat\":35.2,\"lng\":139.1}")
        idle()
        // Place info from this page reaches the map as jcSetPlaceInfoNoMarker. The other calls
        // keep their names and pass their argument as given, with the column as a quoted string.
        assertEquals("window.jcSetPlaceInfoNoMarker({\"lat\":35.2,\"lng\":139.1});", mapScript())
        JsBridge(page).ncSetSelectColumn("time")
        idle()
        assertEquals("window.jcSetSelectColumn(\"time\");", mapScript())
        JsBridge(page).ncSetPickupDropoff("{\"pickup\":\"A\"}")
        idle()
        assertEquals("window.jcSetPickupDropoff({\"pickup\":\"A\"});", mapScript())
        JsBridge(page).ncSetBusStop("{\"name\":\"B\"}")
        idle()
        assertEquals("window.jcSetBusStop({\"name\":\"B\"});", mapScript())
        JsBridge(page).ncSetDemandIndex(5)
        idle()
        assertEquals("window.jcSetDemandIndex(5);", mapScript())
    }

    @Test
    fun theDemandPagesStepsSteerTheHomeSheet() {
        top.binding.speedOption3.performClick()
        idle()
        JsBridge(page).ncSetDemandIndex(1)
        // Two seconds of looper clock let the sheet's delayed moves run: step 1 half-expands the
        // sheet and step 2 expands it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, top.bottomSheetBehavior.state)
        JsBridge(page).ncSetDemandIndex(2)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, top.bottomSheetBehavior.state)
        assertTrue(top.isViewCreated)
    }

    @Test
    fun aShotlRideComesFromTheServer() {
        top.filterViewModel.demandFilter.value = true
        idle()
        // With the bus mode set to SHOTL first, the reservation id "ride-2001" comes back as ride
        // text holding "EV-07".
        JsBridge(page).ncSetBusMode(jp.elvorio.emot.model.demand.BusMode.SHOTL.value)
        JsBridge(page).ncDemandReservationID("{\"id\":\"ride-2001\",\"master_bookingservice_id\":2}")
        waitUntil("the ride") { page.demandViewModel.reservation.value != null }
        assertTrue((page.demandViewModel.reservation.value as String).contains("\"EV-07\""))
    }
}
