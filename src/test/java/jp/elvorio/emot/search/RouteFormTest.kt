/*
 * Tests the route form, SearchListFragment, with signIn, nav, current, idle, idleUntil, click,
 * server and activity inherited from SearchScreens. Points reach the form in one of two ways. pick
 * drives SearchDepArrPointDialogFragment as a user would. Alternatively, SearchViewModel's
 * pointResults and ticketResults are seeded through the activity's ViewModelProvider before
 * navigating, and the form shows them as departure and arrival. The date and sort dialogs are
 * found by tag in the form's parent fragment manager and answered directly. A search is checked
 * through the ACTION_VIEW intent it starts, whose query names come from string resources.
 */
package jp.elvorio.emot.search

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import api.UserManager2
import app.search.SearchViewModel
import android.widget.Button
import android.widget.RadioButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.belteno.dialog.DateTimePickerDialog
import app.belteno.dialog.SortSpeedDialog
import app.dialog.BaseFragment2
import app.search.SearchListViewModelFactory
import app.state.AppPreferences
import dialogs.AlertDialogFragment
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointDialogFragment
import jp.elvorio.maasjapan.model.search.point.SearchPointResult
import com.amplifyframework.core.Amplify
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.search.DepArrPoint
import jp.elvorio.emot.ui.home.search.SearchListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import jp.elvorio.emot.ui.home.HomeTopFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.squareup.picasso.PicassoProvider
import server.StubServer
import java.nio.file.Paths
import java.util.GregorianCalendar
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The route form and its point, date and sort dialogs, opened from MainActivity by the home screen's
 * navigation actions, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RouteFormTest : SearchScreens() {
    /** Picks a point in the departure or arrival dialog the way a user does: types, then taps the result. */
    private fun pick(input: View, word: String, name: String) {
        // Clicking the input opens the point dialog. The destination check makes a wrong route
        // fail here rather than at the cast below.
        input.performClick()
        idle()
        assertEquals(R.id.searchDepArrPointDialogFragment, nav().currentDestination!!.id)
        val view = (current() as SearchDepArrPointDialogFragment).requireView()
        // Typing starts the search. The results arrive asynchronously, hence the idleUntil.
        view.findViewById<EditText>(R.id.edit_text_input_point)!!.setText(word)
        val results = view.findViewById<ListView>(R.id.list_view_search_result_point)!!
        idleUntil { results.adapter.count > 0 }
        // Once there are results, the result list takes the history list's place.
        assertTrue(results.isShown && !view.findViewById<View>(R.id.list_view_search_history_point)!!.isShown)
        val points = (0 until results.adapter.count).map { results.adapter.getItem(it) as SearchPointResult }
        // The result is picked by its name, so the order of the results does not matter.
        click(results, points.indexOfFirst { it.pointName == name })
        // a place's coordinates come with its detail, which the dialog asks the server for
        idleUntil { nav().currentDestination!!.id == R.id.searchListFragment }
    }

    @Test
    fun theRouteFormOpensTheRoutePageWithBothPointsTheDateAndTheSort() {
        signIn()
        nav().navigate(R.id.action_homeTopFragment_to_searchListFragment)
        idle()
        // current() is read again for each pick, because a pick returns to the searchListFragment
        // destination, and the test works with whichever form is current then.
        pick((current() as SearchListFragment).binding.firstInput, "新宿", "新宿")
        pick((current() as SearchListFragment).binding.secondInput, "箱根", "箱根美術館")
        val form = current() as SearchListFragment
        assertEquals("新宿", form.binding.firstInput.text.toString())
        assertEquals("箱根美術館", form.binding.secondInput.text.toString())

        // the date dialog opens on the form's date; its answer sets a departure date
        form.binding.messageText.performClick()
        idle()
        val dateDialog = form.parentFragmentManager.findFragmentByTag("date") as DateTimePickerDialog
        // Index 1 gives the departure type, as the title check shows. Calendar months count from
        // zero, so month argument 11 appears as 12 in search_date, and 9 and 30 become 0930 in
        // search_time.
        dateDialog.selectedIndex = 1
        dateDialog.selectedDate = GregorianCalendar(2026, 11, 24, 9, 30).time
        dateDialog.isNow = false
        // returnResult hands the set fields back to the form as the dialog's own answer would, and
        // the idle lets the form update.
        dateDialog.returnResult()
        idle()
        assertEquals(activity.getString(R.string.departure_date_type), form.binding.titleText.text.toString())
        // The expected text uses the same sdf_time_dialog pattern and default locale as the form,
        // so the check does not depend on the locale.
        assertEquals(SimpleDateFormat(activity.getString(R.string.sdf_time_dialog), Locale.getDefault()).format(dateDialog.selectedDate),
            form.binding.messageText.text.toString())

        // the sort dialog keeps the fare sort and the slow walk in the preferences
        form.binding.hintText.performClick()
        idle()
        val sortDialog = form.parentFragmentManager.findFragmentByTag("transfer") as SortSpeedDialog
        val sortView = sortDialog.dialog!!.window!!.decorView
        // The sort dialog's views live in its Dialog window, so they are found through that
        // window's decor view.
        sortView.findViewById<RadioButton>(R.id.radio_button_fare)!!.performClick()
        sortView.findViewById<RadioButton>(R.id.radio_button_walk_slowly)!!.performClick()
        // OK stores the choice. It reaches the URL as price for the fare sort and as slow for the
        // walking speed.
        sortView.findViewById<Button>(R.id.button_ok)!!.performClick()
        idle()

        form.binding.okButton.performClick()
        idle()
        // nextStartedActivity returns the intent the activity recorded as started, and the search
        // leaves the app as an ACTION_VIEW of an external URL.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val url: Uri = opened.data!!
        assertEquals("mixway.ekispert.net", url.host)
        // Maps each parameter name to its value. A name missing from the URL is absent from the
        // map, so its lookup gives null and fails the assertion.
        val query = url.queryParameterNames.associateWith { url.getQueryParameter(it) }
        assertEquals("新宿", query[activity.getString(R.string.search_departure_place)])
        assertEquals("箱根美術館", query[activity.getString(R.string.search_arrive_place)])
        assertEquals("22828:35.2467,139.0512", query[activity.getString(R.string.search_via_list)])
        assertEquals("departure", query[activity.getString(R.string.search_type)])
        assertEquals("price", query[activity.getString(R.string.search_sort)])
        assertEquals("slow", query[activity.getString(R.string.search_move_speed)])
        // The date is sent as year, month and day digits, and the time as hour and minute digits.
        assertEquals("20261224", query[activity.getString(R.string.search_date)])
        assertEquals("0930", query[activity.getString(R.string.search_time)])
    }

    @Test
    fun theFormFromTheHomeScreenShowsItsFieldsAndSearchButtonApart() {
        (current() as HomeTopFragment).binding.speedText.performClick()
        idle()
        val form = current() as SearchListFragment
        val views = listOf(form.binding.firstInput, form.binding.secondInput, form.binding.okButton)
        // Each view's on-screen rectangle, built from getLocationOnScreen plus its width and
        // height. A view with zero size gives an empty rect.
        val bounds = views.map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue(bounds.none { it.isEmpty })
        // Only neighbours are compared: departure with arrival, and arrival with the button.
        assertFalse(Rect.intersects(bounds[0], bounds[1]) || Rect.intersects(bounds[1], bounds[2]))
    }

    @Test
    fun equalDepartureAndArrivalShowTheErrorAndOpenNothing() {
        // This is the activity-scoped SearchViewModel the form reads, so points set here before
        // navigating are the ones it shows.
        val points = ViewModelProvider(activity, SearchListViewModelFactory(activity.application))[SearchViewModel::class.java]
        // Departure and arrival get the same name, type and code.
        points.pointResults = MutableLiveData(DepArrPoint("新宿", "train", null, "22828"))
        points.ticketResults = MutableLiveData(DepArrPoint("新宿", "train", null, "22828"))
        nav().navigate(R.id.action_homeTopFragment_to_searchListFragment)
        idle()
        val form = current() as SearchListFragment
        form.binding.okButton.performClick()
        idle()
        // null means no intent was started: the search stopped at the check.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The error shows as an AlertDialogFragment under BaseFragment2.MESSAGE_TAG in the form's
        // child fragment manager.
        val alert = form.childFragmentManager.findFragmentByTag(BaseFragment2.MESSAGE_TAG) as AlertDialogFragment
        assertEquals(activity.getString(R.string.point_error_message), alert.message)
    }

    @Test
    fun aKeptStationIsOfferedInThePointDialogAndSwapExchangesTheEnds() {
        signIn()
        // Seeds one history entry for the signed-in user. userId!! needs the signIn above.
        server.searchHistory[UserManager2.getInstance(activity).userId!!] = mutableMapOf("mixway:22828" to "2026-12-01T09:00:00Z")
        val points = ViewModelProvider(activity, SearchListViewModelFactory(activity.application))[SearchViewModel::class.java]
        points.ticketResults = MutableLiveData(DepArrPoint("箱根湯本", "train", null, "22741"))
        nav().navigate(R.id.action_homeTopFragment_to_searchListFragment)
        idle()
        (current() as SearchListFragment).binding.firstInput.performClick()
        idle()
        val history = (current() as SearchDepArrPointDialogFragment).requireView().findViewById<ListView>(R.id.list_view_search_history_point)!!
        // Waits for the one seeded entry to load before tapping it.
        idleUntil { history.adapter.count == 1 }
        history.performItemClick(null, 0, 0)
        idle()
        val form = current() as SearchListFragment
        assertEquals("新宿", form.binding.firstInput.text.toString())

        // Here clearButton swaps the ends: the old departure becomes the arrival and the seeded
        // arrival becomes the departure.
        form.binding.clearButton.performClick()
        idle()
        assertEquals("箱根湯本", form.binding.firstInput.text.toString())
        assertEquals("新宿", form.binding.secondInput.text.toString())
    }

    @Test
    fun theArrivalDateStaysWhenAPointIsPickedAfterIt() {
        signIn()
        nav().navigate(R.id.action_homeTopFragment_to_searchListFragment)
        idle()
        val form = current() as SearchListFragment
        form.binding.messageText.performClick()
        idle()
        val dateDialog = form.parentFragmentManager.findFragmentByTag("date") as DateTimePickerDialog
        // Index 2 gives the arrival type, which the title check after the pick confirms.
        dateDialog.selectedIndex = 2
        dateDialog.selectedDate = GregorianCalendar(2026, 11, 18, 8, 45).time
        dateDialog.isNow = false
        dateDialog.returnResult()
        idle()
        // The pick returns to the form. The checks below show that the arrival type and date were
        // kept across it.
        pick(form.binding.firstInput, "新宿", "新宿")
        val rebuilt = current() as SearchListFragment
        assertEquals(activity.getString(R.string.arrival_date_type), rebuilt.binding.titleText.text.toString())
        assertEquals(SimpleDateFormat(activity.getString(R.string.sdf_time_dialog), Locale.getDefault()).format(dateDialog.selectedDate),
            rebuilt.binding.messageText.text.toString())
    }

    @Test
    fun afterASwapANewDepartureKeepsTheSwappedArrival() {
        signIn()
        val points = ViewModelProvider(activity, SearchListViewModelFactory(activity.application))[SearchViewModel::class.java]
        points.pointResults = MutableLiveData(DepArrPoint("箱根湯本", "train", null, "22741"))
        points.ticketResults = MutableLiveData(DepArrPoint("新宿", "train", null, "22828"))
        nav().navigate(R.id.action_homeTopFragment_to_searchListFragment)
        idle()
        (current() as SearchListFragment).binding.clearButton.performClick()
        idle()
        pick((current() as SearchListFragment).binding.firstInput, "小田原", "小田原")
        val form = current() as SearchListFragment
        assertEquals("小田原", form.binding.firstInput.text.toString())
        // The pick replaced only the departure.
        assertEquals("箱根湯本", form.binding.secondInput.text.toString())
    }
}
