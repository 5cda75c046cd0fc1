package jp.elvorio.emot.ui.home

import android.Manifest
import android.location.Location
import android.os.Looper
import app.local.GeofenceAreas
import app.map.bridge.MapWebViewFragment
import com.google.android.gms.location.LocationResult
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.nio.file.Paths

/** My location and the area notifications of the home screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeLocationTest {
    private lateinit var server: StubServer
    private lateinit var top: HomeTopFragment

    @Before
    fun start() {
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        System.setProperty("emot.server", server.start())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        top = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HomeTopFragment
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("emot.server")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theNotificationPlacesBecomeAreas() {
        waitUntil("the notification places") { GeofenceAreas.areas.isNotEmpty() }
        val area = GeofenceAreas.areas.single()
        assertEquals("101", area.masterBookId)
        assertEquals(300f, area.distance)
        assertEquals("フリーパスはアプリで買えます", area.notHaveMessageBody)
    }

    @Test
    fun myLocationButtonCentresTheMapOnTheLastLocation() {
        val location = Location("fused").apply { latitude = 35.25; longitude = 139.5 }
        app.home.HomeTopLocationCallback(top).onLocationResult(LocationResult.create(listOf(location)))
        top.binding.forwardButton.performClick()
        idle()
        val map = top.childFragmentManager.fragments.filterIsInstance<MapWebViewFragment>().single()
        assertEquals("window.jcSetPlaceInfoNoMarker({\"lat\":35.25,\"lng\":139.5});", shadowOf(map.webView).lastEvaluatedJavascript)
    }
}
