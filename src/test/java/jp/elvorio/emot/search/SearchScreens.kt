package jp.elvorio.emot.search

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ListView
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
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
 * What the search tests share: the server stand-in, MainActivity started on the home screen, and ways to
 * wait, sign in, reach the home graph and tap a result row.
 */
abstract class SearchScreens {
    protected lateinit var server: StubServer
    protected lateinit var activity: MainActivity

    @Before
    fun start() {
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        System.setProperty("emot.server", server.start())
        AppPreferences.isAlertShowing = false
        // the image loader's provider, which a device starts from Picasso's manifest entry
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stop() {
        UserManager2.getInstance(activity).signOut()
        server.stop()
        System.clearProperty("emot.server")
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work the app hands to other threads (the debounce timer, requests) to come back. */
    protected fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    protected fun signIn() {
        val session = UserManager2.getInstance(activity)
        val email = "user-${UUID.randomUUID()}@example.com"
        session.signUp(email, "secret-1") {}
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) {}
        // the id the app keeps for the place search session
        activity.getSharedPreferences("emot", Context.MODE_PRIVATE).edit().putString("uuid", "device-1").commit()
    }

    protected fun host(): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment as NavHostFragment

    protected fun nav(): NavController = host().navController

    protected fun current(): Fragment = host().childFragmentManager.fragments.last()

    /** Taps a row of a result list (its body, or the view of the row found by id). */
    protected fun click(list: ListView, position: Int, viewId: Int = R.id.layout) {
        list.adapter.getView(position, null, list).findViewById<View>(viewId)!!.performClick()
        idle()
    }
}
