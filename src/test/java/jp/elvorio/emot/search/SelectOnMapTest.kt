/*
 * Drives the route form's departure picker through to the map page and back in a Robolectric run.
 * SearchScreens supplies the started MainActivity, the server and the wait helpers. openMap walks
 * from home to the search list, then the departure dialog, then its map entry, idling the main
 * looper after each tap so each navigation has landed before the next cast of current(). The first
 * test plays the web page's side through a MapJavaScriptInterface (ready, token request, chosen
 * place) and checks the form, the shared SearchViewModel and the server's history. The second
 * checks that the map dialog swaps the shared FavoriteViewModel's mode and gives it back on close.
 */
package jp.elvorio.emot.search

import android.view.View
import androidx.lifecycle.ViewModelProvider
import api.UserManager2
import app.demand.util.LatLng
import app.map.bridge.FavoriteViewModel
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel
import app.webbridge.MapJavaScriptInterface
import jp.elvorio.emot.R
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.ui.home.search.SearchListFragment
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointDialogFragment
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointMapDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The route form's select on map: from the departure picker to the map page and back with the point chosen there. */
@RunWith(RobolectricTestRunner::class)
class SelectOnMapTest : SearchScreens() {
    /**
     * Each step casts current(), the last child of the nav host, so the idle() after each click is
     * what puts the new fragment in place; without it the cast would meet the previous screen.
     */
    private fun openMap(): SearchDepArrPointMapDialogFragment {
        nav().navigate(R.id.action_homeTopFragment_to_searchListFragment)
        idle()
        (current() as SearchListFragment).binding.firstInput.performClick()
        idle()
        (current() as SearchDepArrPointDialogFragment).requireView().findViewById<View>(R.id.layout_map_location)!!.performClick()
        idle()
        // Fails here, with a clear destination mismatch, if the tap on the map entry did not reach
        // the map dialog, rather than later at the cast.
        assertEquals(R.id.searchDepArrPointMapDialogFragment, nav().currentDestination!!.id)
        return current() as SearchDepArrPointMapDialogFragment
    }

    /**
     * Scoped to the activity, so the test and the map dialog share one instance; that is how the
     * test seeds the location and reads the mode.
     */
    private fun mapViewModel() = ViewModelProvider(activity)[FavoriteViewModel::class.java]

    @Test
    fun aPointChosenOnTheMapBecomesTheDepartureOfTheRouteForm() {
        // Signing in first gives the user whose tokens the page asks for and whose search history
        // receives the chosen place.
        signIn()
        // Set before the map opens so the ready callback has a known location to send; the floats
        // come back as 35.5 and 139.5 in the setCallParams JSON.
        mapViewModel().currentLocation.value = LatLng(35.5f, 139.5f)
        val map = openMap()
        val web = shadowOf(map.webView)
        assertTrue(web.lastLoadedUrl.startsWith("https://map-webview.example/index.prod.html?"))

        // the page is ready: it gets the place-search mode and the known location
        val page = MapJavaScriptInterface(map)
        // Called the way the page's script would call it; the reply is loaded as a javascript:
        // URL, so it shows up as lastLoadedUrl rather than as evaluated script.
        page.ncSetMapReady()
        idle()
        assertEquals("javascript:setCallParams({\"lat\":35.5,\"lng\":139.5})", web.lastLoadedUrl)
        // The tokens come back through evaluateJavascript after work off the main thread, so the
        // test waits for lastEvaluatedJavascript instead of trusting a single idle().
        page.ncRequestTokens()
        idleUntil { web.lastEvaluatedJavascript != null }
        val user = UserManager2.getInstance(activity)
        assertEquals("window.jcReturnTokens({\"idToken\":\"${user.idToken}\",\"accessToken\":\"${user.accessToken}\"});",
            web.lastEvaluatedJavascript)

        // The page reports the chosen place as JSON; the app is expected to pop back to the search
        // list with the address as the departure text.
        page.ncSetPlaceInfo("{\"lat\":35.2506,\"lng\":139.1533,\"address\":\"神奈川県小田原市城内\",\"placeId\":\"place-odawara-castle\"}")
        idle()
        assertEquals(R.id.searchListFragment, nav().currentDestination!!.id)
        val form = current() as SearchListFragment
        assertEquals("神奈川県小田原市城内", form.binding.firstInput.text.toString())
        // Built with the same factory and activity scope as the form, so this reads the form's own
        // SearchViewModel.
        val points = ViewModelProvider(activity, SearchListViewModelFactory(activity.application))[SearchViewModel::class.java]
        // LatLng takes floats, so the expected point is built with 35.2506f and 139.1533f to match
        // the doubles in the JSON.
        assertEquals(LatLng(35.2506f, 139.1533f), points.pointResults!!.value!!.latLng)
        // the place is kept in the signed-in user's search history
        idleUntil { server.searchHistory.values.any { it.containsKey("place:place-odawara-castle") } }
    }

    @Test
    fun closingTheMapGivesTheHomeMapItsModeBack() {
        // ROUTE is set on the shared view model before opening, so getting ROUTE back on close can
        // be told apart from a default.
        mapViewModel().setMode(Mode.ROUTE.value)
        val map = openMap()
        assertEquals(Mode.SEARCH_PLACE.value, mapViewModel().portName.value)
        map.requireView().findViewById<View>(R.id.image_button_close)!!.performClick()
        idle()
        assertEquals(R.id.searchDepArrPointDialogFragment, nav().currentDestination!!.id)
        assertEquals(Mode.ROUTE.value, mapViewModel().portName.value)
    }
}
