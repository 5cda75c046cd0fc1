/*
 * Tests the place and ticket search dialog, SearchPointDialogFragment, and the map dialog it leads
 * to, using the helpers inherited from SearchScreens. A typed word fills searchPoints and
 * searchTickets asynchronously, so each step waits with idleUntil before reading them. Choosing a
 * result navigates to the map or to the ticket detail, and writes an entry into
 * server.searchHistory, which a later visit shows as historyPoints. The map tests call
 * SearchPointMapJsBridge by hand and read the page's replies from the last evaluated script.
 * FavoriteViewModel's currentLocation, set through the activity's provider, supplies the user's
 * location.
 */
package jp.elvorio.emot.search

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import api.UserManager2
import androidx.lifecycle.ViewModelProvider
import app.state.AppPreferences
import com.amplifyframework.core.Amplify
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment
import jp.elvorio.emot.ui.home.search.point.SearchPointMapDialogFragment
import jp.elvorio.maasjapan.model.search.point.SearchPointMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.squareup.picasso.PicassoProvider
import server.StubServer
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import app.demand.util.LatLng
import app.map.bridge.FavoriteViewModel
import app.search2.ActionSearchPointToMap
import jp.elvorio.emot.ui.home.search.SearchListFragment
import jp.elvorio.maasjapan.model.search.point.PointType
import app.snackbar.SnackbarStyle
import jp.elvorio.emot.model.SystemViewModel
import java.nio.file.Paths
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Place and ticket search, opened from MainActivity by the home screen's
 * navigation actions, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPointTest : SearchScreens() {
    @Test
    fun searchesAWordShowsPlacesAndTicketsOpensAPlaceOnTheMapAndKeepsItInTheHistory() {
        signIn()
        nav().navigate(R.id.action_homeTopFragment_to_searchPointDialogFragment)
        idle()
        val dialog = current() as SearchPointDialogFragment
        dialog.binding.editText.setText("箱根")
        // Points and tickets fill separately, so the test waits for both before reading either.
        idleUntil { dialog.searchPoints.isNotEmpty() && dialog.searchTickets.isNotEmpty() }
        // the results show in the history's place
        assertTrue(dialog.binding.resultPointList.isShown && !dialog.binding.historyPointList.isShown)

        // the first train station leads, then the typed word, then the rest by type
        assertEquals(listOf("箱根湯本", "箱根", "箱根町港", "箱根湯本駅前", "箱根美術館"), dialog.searchPoints.map { it.pointName })
        // The adapter count equals the five points, one row each.
        assertEquals(5, dialog.binding.resultPointList.adapter.count)
        assertEquals(listOf("箱根フリーパス"), dialog.searchTickets.map { it.name })

        // a place: its detail comes from the server, then the map shows it
        val museum = dialog.searchPoints.indexOfFirst { it.type == SearchPointMode.PLACE }
        click(dialog.binding.resultPointList, museum)
        idleUntil { nav().currentDestination!!.id == R.id.searchPointMapDialogFragment }
        val map = current() as SearchPointMapDialogFragment
        assertEquals("箱根美術館", map.binding.headerTitleText.text.toString())
        assertTrue(shadowOf(map.webView).lastLoadedUrl.startsWith("https://map-webview.example/index.prod.html"))

        // the place was kept: back in the search, the history lists it
        idleUntil { server.searchHistory.values.any { it.isNotEmpty() } }
        // Back closes the map and popBackStack leaves the search. Navigating again creates a new
        // dialog, which loads the history.
        map.binding.backButton.performClick()
        idle()
        nav().popBackStack()
        idle()
        nav().navigate(R.id.action_homeTopFragment_to_searchPointDialogFragment)
        idle()
        val again = current() as SearchPointDialogFragment
        idleUntil { again.historyPoints.isNotEmpty() }
        // single() requires the history to hold just the kept place.
        assertEquals("箱根美術館", again.historyPoints.single().pointName)

        // its close button removes it from the history
        click(again.binding.historyPointList, 0, R.id.image_button_close)
        // The removal reaches the server first, and then the dialog's list empties.
        idleUntil { server.searchHistory.values.all { it.isEmpty() } }
        idleUntil { again.historyPoints.isEmpty() }
    }

    @Test
    fun withoutTheServerTheSearchShowsTheConnectionErrorAndNoResults() {
        nav().navigate(R.id.action_homeTopFragment_to_searchPointDialogFragment)
        idle()
        val dialog = current() as SearchPointDialogFragment
        // Stopping the server after the dialog opens makes the typed search fail to connect.
        server.stop()
        dialog.binding.editText.setText("箱根")
        // The activity's SystemViewModel carries the snackbar message as a pair of style and text.
        val messages = ViewModelProvider(activity)[SystemViewModel::class.java].messageLiveData
        idleUntil { messages.value != null }
        assertEquals(SnackbarStyle.Error, messages.value!!.first)
        assertEquals(activity.getString(R.string.not_connection), messages.value!!.second)
        // only the typed word itself is offered (for the map), no station, place or ticket
        assertEquals(listOf(SearchPointMode.WORD), dialog.searchPoints.map { it.type })
        assertTrue(dialog.searchTickets.isEmpty())
    }

    @Test
    fun fromTheMapGoToPlaceOpensTheRouteFormFromHereToThatPlace() {
        // the home map knows where the user is
        ViewModelProvider(activity)[FavoriteViewModel::class.java].currentLocation.value = LatLng(35.6896f, 139.7006f)
        nav().navigate(R.id.action_homeTopFragment_to_searchPointDialogFragment)
        idle()
        // Opens the map straight from a place point, given by id, name, address, type and
        // coordinates, without any search.
        nav().navigate(ActionSearchPointToMap("place:place-hakone-museum", "箱根美術館", "神奈川県足柄下郡箱根町強羅", PointType.PLACE, floatArrayOf(35.2467f, 139.0512f)))
        idle()
        val map = current() as SearchPointMapDialogFragment
        // goToPlaceText opens the form with the select_location text as departure and the place as
        // arrival.
        map.binding.goToPlaceText.performClick()
        idle()
        assertEquals(R.id.searchListFragment, nav().currentDestination!!.id)
        val form = current() as SearchListFragment
        assertEquals(activity.getString(R.string.select_location), form.binding.firstInput.text.toString())
        assertEquals("箱根美術館", form.binding.secondInput.text.toString())
    }

    @Test
    fun aWordOnTheMapGetsMyLocationSearchesNearbyAndGoesToThePlaceFound() {
        ViewModelProvider(activity)[FavoriteViewModel::class.java].currentLocation.value = LatLng(35.6896f, 139.7006f)
        nav().navigate(R.id.action_homeTopFragment_to_searchPointDialogFragment)
        idle()
        // A WORD point with an empty id: the map uses the word for a nearby search instead of a
        // known place.
        nav().navigate(ActionSearchPointToMap("", "美術館", "", PointType.WORD, floatArrayOf(35.25f, 139.05f)))
        idle()
        val map = current() as SearchPointMapDialogFragment
        val page = shadowOf(map.webView)
        val bridge = page.getJavascriptInterface(activity.getString(R.string.android)) as app.search2.SearchPointMapJsBridge
        // The page asks for the location, and the reply passes the currentLocation set above as
        // JSON to jcReturnGeoLocation.
        bridge.ncRequestGeoLocation()
        idle()
        assertEquals("window.jcReturnGeoLocation({\"lat\":35.6896,\"lng\":139.7006});", page.lastEvaluatedJavascript)
        // The map is marked ready before the button press, after which the word goes to the page
        // as jcNearbySearch.
        bridge.ncSetMapReady()
        map.binding.goToPlaceButton.performClick()
        idle()
        assertEquals("window.jcNearbySearch({\"searchText\":\"美術館\"});", page.lastEvaluatedJavascript)

        // The page's answer is a place in JSON with lat and lng as strings. It fills the name and
        // then becomes the route's arrival.
        bridge.ncNearbySearch("""{"placeId":"p-1","name":"箱根美術館","address":"強羅","lat":"35.2467","lng":"139.0512"}""")
        idle()
        assertEquals("箱根美術館", map.binding.nameText.text.toString())
        map.binding.goToPlaceText.performClick()
        idle()
        val form = current() as SearchListFragment
        assertEquals("箱根美術館", form.binding.secondInput.text.toString())
        // The string latitude ends up as a float on the arrival point.
        assertEquals(35.2467f, form.arrivalPoint!!.latLng!!.lat)
    }

    @Test
    fun aTicketFoundByWordOpensItsDetailAndIsKept() {
        signIn()
        nav().navigate(R.id.action_homeTopFragment_to_searchPointDialogFragment)
        idle()
        val dialog = current() as SearchPointDialogFragment
        dialog.binding.editText.setText("小田原")
        idleUntil { dialog.searchTickets.isNotEmpty() }
        click(dialog.binding.resultTicketList, 0)
        assertEquals(R.id.ticketWebViewDetailDialogFragment, nav().currentDestination!!.id)
        val detail = current() as TicketWebViewDetailDialogFragment
        // The ticket's detail page loads the master_books URL for the ticket's number.
        assertEquals("https://ticket.example/master_books/102", shadowOf(detail.webView).lastLoadedUrl)
        idleUntil { server.searchHistory.values.any { "master_book:102" in it } }
    }

    @Test
    fun aListScrolledToItsEndShowsAllItsTickets() {
        signIn()
        // Seeds four tickets, 103 to 106. it - 102 maps them to 1 to 4, so each gets its own day
        // digit in its time.
        server.searchHistory[UserManager2.getInstance(activity).userId!!] = (103..106).associate { "master_book:$it" to "2026-12-0${it - 102}T09:00:00Z" }.toMutableMap()
        nav().navigate(R.id.action_homeTopFragment_to_searchPointDialogFragment)
        idle()
        val dialog = current() as SearchPointDialogFragment
        // Three rows show first; the fourth appears only after scrolling to the end.
        idleUntil { dialog.binding.historyTicketList.count == 3 }
        // the history lists lie in their scroll view, under the search field
        assertSame(dialog.binding.historyScrollView, dialog.binding.historyTicketList.parent.parent)
        // The field's container bottom lies between 1 and the scroll view's top, so it is laid out
        // and sits above the lists.
        assertTrue((dialog.binding.editText.parent as View).bottom in 1..dialog.binding.historyScrollView.top)
        scrollToEnd(dialog.binding.historyScrollView)
        assertEquals(4, dialog.binding.historyTicketList.count)

        dialog.binding.editText.setText("鎌倉")
        // Five result rows first, then seven once the list is scrolled to its end.
        idleUntil { dialog.binding.resultTicketList.count == 5 }
        scrollToEnd(dialog.binding.resultScrollView)
        assertEquals(7, dialog.binding.resultTicketList.count)
    }

    /** A swipe to a scroll view's end. */
    private fun scrollToEnd(view: NestedScrollView) {
        // Scrolling by the content's height reaches the end. onScrollChanged is protected, so it
        // is called by reflection with a vertical change from 0 to 1, and the idle lets the list
        // add its next rows.
        view.scrollTo(0, view.getChildAt(0).height)
        // The primitive int class is needed for getDeclaredMethod to match the four int
        // parameters.
        val int = Int::class.javaPrimitiveType
        NestedScrollView::class.java.getDeclaredMethod("onScrollChanged", int, int, int, int).apply { isAccessible = true }.invoke(view, 0, 1, 0, 0)
        idle()
    }
}
