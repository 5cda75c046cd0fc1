/*
 * Feeds GeofenceBroadcastReceiver hand-built geofence broadcasts and reads what
 * NotificationManager received through Robolectric's shadow. event() builds the Intent the
 * receiver reads: a Geofence parcelled to bytes in the geofence list extra, plus the transition
 * code. The first test fills GeofenceAreas by hand and checks that only an enter transition posts
 * the area's title and text. The second starts MainActivity against a StubServer so Home registers
 * the areas itself. It then buys a ticket of store 101 through the ticket page's JavaScript
 * interface and expects the enter notification to carry a different text.
 */
package jp.elvorio.emot.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.local.GeofenceArea
import app.local.GeofenceAreas
import com.google.android.gms.location.Geofence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ticket.web.TicketWebAppInterface
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import server.StubServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class GeofenceBroadcastReceiverTest {

    /** The broadcast Location Services sends for [transition] of the fence [requestId]. */
    private fun event(requestId: String, transition: Int): Intent {
        // The request id passed in is the same key the second test polls GeofenceAreas.find with.
        val fence = Geofence.Builder().setRequestId(requestId).setCircularRegion(35.2326, 139.107, 300f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build()
        // The fence list extra carries each fence as marshalled Parcel bytes, so the built
        // Geofence is written to a Parcel and its raw bytes taken.
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        // Recycled only after marshall() has copied the bytes out.
        parcel.recycle()
        return Intent(GeofenceBroadcastReceiver.ACTION_GEOFENCE_EVENT)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
    }

    @Test
    fun enteringAnAreaPostsItsMessageAndLeavingPostsNone() {
        val context = RuntimeEnvironment.getApplication()
        // Replaces the area list directly, with no server involved; the fourth and fifth strings
        // are the ones the enter notification must show.
        GeofenceAreas.areas = listOf(
            GeofenceArea("101", "have", "have body", "箱根湯本に着きました", "フリーパスはアプリで買えます", 35.2326, 139.107, 9, 300f)
        )
        // Shadowed so posted notifications can be counted and read back.
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // The exit comes first, so a zero count here shows that an exit posts nothing, not merely
        // that nothing has run yet.
        GeofenceBroadcastReceiver().onReceive(context, event("101_300.0", Geofence.GEOFENCE_TRANSITION_EXIT))
        assertEquals(0, notifications.allNotifications.size)

        GeofenceBroadcastReceiver().onReceive(context, event("101_300.0", Geofence.GEOFENCE_TRANSITION_ENTER))
        // single() fails if the enter posted no notification or more than one.
        val posted = shadowOf(notifications.allNotifications.single())
        assertEquals("箱根湯本に着きました", posted.contentTitle)
        assertEquals("フリーパスはアプリで買えます", posted.contentText)
    }

    @Test
    fun aTicketBoughtForTheAreaGivesItsHaveMessage() {
        // start() returns the value set as the emot.server property, which the app reads when it
        // starts.
        val server = StubServer(Paths.get("stubs/server/data.json"), 0)
        System.setProperty("emot.server", server.start())
        // The try/finally stops the server and clears the property even when an assertion fails,
        // since this class has no @After.
        try {
            // Home registers the areas of config/notification_place.json; a ticket of store 101 is bought.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Areas arrive after a server round trip, so the loop idles and sleeps until fence
            // 101_300.0 is found or 20 seconds pass; on timeout it carries on and a later step
            // fails.
            val end = System.currentTimeMillis() + 20_000
            while (GeofenceAreas.find("101_300.0") == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment as NavHostFragment
            // The url's fragment names ticket 101, the store whose area was registered.
            host.navController.navigate(R.id.action_homeTopFragment_to_ticketWebViewDetailFragment, bundleOf("url" to "https://app.sample-host.example/index.html#/ticket/101"))
            shadowOf(Looper.getMainLooper()).idle()
            val detail = host.childFragmentManager.fragments.last() as TicketWebViewDetailDialogFragment
            (shadowOf(detail.webView).getJavascriptInterface(activity.getString(R.string.android)) as TicketWebAppInterface)
                .ncBuyTicket("{\"master_book_id\":101,\"book_group_id\":7,\"use_start_time\":\"2099-01-10T09:00:00\",\"use_end_time\":\"2099-01-10T18:00:00\"}")
            shadowOf(Looper.getMainLooper()).idle()

            // Enters the area after the purchase, with the activity as the context rather than the
            // bare application.
            GeofenceBroadcastReceiver().onReceive(activity, event("101_300.0", Geofence.GEOFENCE_TRANSITION_ENTER))
            val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            // Same area as the first test, but the expected text differs from that test's, which
            // is how the purchase shows.
            assertEquals("フリーパスをご利用いただけます", shadowOf(notifications.allNotifications.single()).contentText)
        } finally {
            server.stop()
            System.clearProperty("emot.server")
        }
    }
}
