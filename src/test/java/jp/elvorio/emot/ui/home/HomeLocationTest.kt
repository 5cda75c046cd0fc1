/*
 * Robolectric tests that launch MainActivity against a local StubServer, find the HomeTopFragment
 * inside the navigation host, and drive its location callback, settings-failure listener, map
 * bridge and profile loading. The set-up starts the server and publishes its address in the
 * "emot.server" system property before the activity is built; the tear-down stops the server and
 * clears the property. Several tests sign up and confirm a fresh random user through UserManager2
 * and the Amplify mailbox, and sign out at the end. Results that arrive from background work are
 * awaited with waitUntil, which alternates main-looper idling with short sleeps.
 */
package jp.elvorio.emot.ui.home

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Looper
import app.local.GeofenceAreas
import api.UserManager2
import app.api.callback.BookingRequest
import app.home.LocationSettingsFailureListener
import app.map.bridge.MapWebViewFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.amplifyframework.core.Amplify
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.location.LocationResult
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.model.home.mode.GeoLocationLogsCategoryKey
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.model.token.TokenKey
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** My location and the area notifications of the home screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeLocationTest {
    /**
     * Created anew for each test; tests read its geolocationLogs list and write its profiles map,
     * and the log list is always read under its own lock because requests handled off the test
     * thread can append to it at the same time.
     */
    private lateinit var server: StubServer
    private lateinit var top: HomeTopFragment

    @Before
    fun start() {
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        // Set before MainActivity is built, so anything the activity reads from this property at
        // start-up sees the running server.
        System.setProperty("emot.server", server.start())
        // Granted up front so home starts without asking for location; HomeTopFragmentTest denies
        // it instead to exercise the request and the refusal dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the fragment transactions that the activity posted, so the container and navigation
        // host below already hold their fragments.
        idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        // Walks container fragment, then the navigation host's primary fragment, then its only
        // child; single() fails the set-up if there is not exactly one child.
        top = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as HomeTopFragment
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so a later test never picks up the address of a server that has already stopped.
        System.clearProperty("emot.server")
    }

    /**
     * Runs every task queued on the Robolectric main looper, which is where posted callbacks and
     * LiveData updates are delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 20 s; each failed check idles the main looper so answers posted from
     * background threads get delivered, then sleeps 20 ms to let those threads progress, and
     * check() throws IllegalStateException naming what was awaited once the deadline passes.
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
    fun choosingAroundLogsItsEventAndPostsAGeolocationLog() {
        val session = UserManager2.getInstance(RuntimeEnvironment.getApplication())
        val email = "user-${UUID.randomUUID()}@example.com"
        session.signUp(email, "secret-1") {}
        // The confirmation code is read from Amplify.Auth.mailbox under the same address, so
        // sign-up must come first; the !! fails the test if no code was delivered.
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) {}
        // Feeds a result straight into the home location callback, so no location provider is
        // involved.
        app.home.HomeTopLocationCallback(top).onLocationResult(
            LocationResult.create(listOf(Location("fused").apply { latitude = 35.23; longitude = 139.1 })))

        // The first location sends the recommend log, once.
        waitUntil("the geolocation log") { synchronized(server.geolocationLogs) { server.geolocationLogs.isNotEmpty() } }
        // A second fix at latitude 35.24 arrives after the first log has been posted.
        app.home.HomeTopLocationCallback(top).onLocationResult(
            LocationResult.create(listOf(Location("fused").apply { latitude = 35.24; longitude = 139.1 })))
        // Choosing the around mode posts the second log, and the test expects it to carry the
        // latest fix, 35.24.
        top.binding.speedOption1.performClick()
        idle()
        assertEquals(Mode.AROUND.index, top.binding.speedPager.currentItem)
        assertEquals(Mode.AROUND.value, top.mapViewModel.portName.value)
        assertTrue(Event.RECOMMEND.value in FirebaseAnalytics.getInstance(top.requireContext()).events.map { it.first })
        waitUntil("the around log") { synchronized(server.geolocationLogs) { server.geolocationLogs.size == 2 } }
        val logs = synchronized(server.geolocationLogs) { server.geolocationLogs.toList() }
        assertEquals(listOf(GeoLocationLogsCategoryKey.RECOMMEND.value, GeoLocationLogsCategoryKey.RECOMMEND.value), logs.map { it.get("category").asString })
        // Rounds to two decimals to drop floating noise: for example 35.2300001 × 100 rounds to
        // 3523, and 3523 / 100.0 gives 35.23.
        assertEquals(listOf(35.23, 35.24), logs.map { Math.round(it.get("lat").asDouble * 100) / 100.0 })

        // The car-share and rental-car modes post theirs too.
        top.binding.speedOption2.performClick()
        // By the option-to-mode table in HomeTopFragmentTest, option 2 is car share and option 6
        // is rental car, which brings the log count to 4.
        top.binding.speedOption6.performClick()
        idle()
        waitUntil("the other logs") { synchronized(server.geolocationLogs) { server.geolocationLogs.size == 4 } }
        // Comparing as sets ignores order and the repeated recommend category, so it passes once
        // every category key has appeared at least once.
        assertEquals(GeoLocationLogsCategoryKey.values().map { it.value }.toSet(),
            synchronized(server.geolocationLogs) { server.geolocationLogs.map { it.get("category").asString }.toSet() })
        // UserManager2 is obtained with getInstance, so the user is signed out before the next
        // test reuses it.
        session.signOut()
    }

    @Test
    fun aResolvableSettingsFailureShowsTheSystemPrompt() {
        val activity = top.requireActivity()
        val prompt = Intent("com.google.android.gms.location.settings.CHECK_SETTINGS")
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; the intent only
        // has to carry the prompt action for the assertion below.
        val resolution = PendingIntent.getActivity(activity, 0, prompt, PendingIntent.FLAG_IMMUTABLE)
        LocationSettingsFailureListener(top, true)
            .onFailure(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, resolution)))
        // Each read of nextStartedActivityForResult takes the intent off the shadow's queue, so
        // the later null checks see only intents started after this one.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(prompt.action, started.intent.action)
        // The listener created with true launches the resolution for a result under request code
        // 29.
        assertEquals(29, started.requestCode)
        // The prompt's answer has home check the settings again, this time without a prompt.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // Without a prompt to show (or when told not to), nothing is started.
        LocationSettingsFailureListener(top, false)
            .onFailure(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, resolution)))
        // Null here means the listener created with false started nothing, even though the
        // exception still carries a resolution.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun theMapPageGetsTheSignedInTokens() {
        val session = UserManager2.getInstance(RuntimeEnvironment.getApplication())
        val email = "user-${UUID.randomUUID()}@example.com"
        session.signUp(email, "secret-1") {}
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) {}
        val map = top.childFragmentManager.fragments.filterIsInstance<MapWebViewFragment>().single()
        // The answer comes back asynchronously as a script evaluated in the map WebView, which is
        // why the test waits for it.
        app.map.bridge.JsBridge(map).ncRequestTokens()
        waitUntil("the tokens") { shadowOf(map.webView).lastEvaluatedJavascript?.startsWith("window.jcReturnTokens(") == true }
        // Strips the call wrapper so that only the JSON argument is parsed, for example
        // window.jcReturnTokens({...}); becomes {...}.
        val tokens = JSONObject(shadowOf(map.webView).lastEvaluatedJavascript.removePrefix("window.jcReturnTokens(").removeSuffix(");"))
        assertEquals(BookingRequest.getInstance(top.requireContext()).accessToken, tokens.getString(TokenKey.ACCESS_TOKEN.value))
        session.signOut()
    }

    @Test
    fun theNotificationPlacesBecomeAreas() {
        // The areas are filled asynchronously after home starts, and the test expects the server
        // data to hold exactly one notification place.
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
        // Nothing calls the location provider here, so the button can only take its position from
        // the result fed in above.
        top.binding.forwardButton.performClick()
        idle()
        val map = top.childFragmentManager.fragments.filterIsInstance<MapWebViewFragment>().single()
        // The doubles 35.25 and 139.5 are written unchanged into the JSON argument, and no marker
        // is placed.
        assertEquals("window.jcSetPlaceInfoNoMarker({\"lat\":35.25,\"lng\":139.5});", shadowOf(map.webView).lastEvaluatedJavascript)
    }

    @Test
    fun homeKeepsTheSignedInProfileAndSendsItsAnalyticsPropertiesOnce() {
        val session = UserManager2.getInstance(RuntimeEnvironment.getApplication())
        val email = "user-${UUID.randomUUID()}@example.com"
        session.signUp(email, "secret-1") {}
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) {}
        // The profile is stored under the signed-in user's id before a second MainActivity is
        // built, so the profile that the new home loads is this entry.
        server.profiles[BookingRequest.getInstance(top.requireContext()).userId()] = com.google.gson.JsonParser
            .parseString("{\"gender\":\"male\",\"birth_year\":\"1990\",\"accepted_law\":true}").asJsonObject
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val store = preference.PreferenceStore(top.requireContext())
        // The isSendAge flag in the preferences marks that the analytics properties have been
        // sent, so the test waits on it rather than on the analytics object.
        waitUntil("the analytics properties") { store.preferences.getBoolean("isSendAge", false) }
        val analytics = FirebaseAnalytics.getInstance(top.requireContext())
        // The server's "male" is sent as the user property "man", while the birth year passes
        // through unchanged.
        assertEquals("man", analytics.userProperties[Event.GENDER.value])
        assertEquals("1990", analytics.userProperties[Event.BIRTH_YEAR.value])
        assertEquals("1990", store.getString("birthYear"))
        assertTrue(store.preferences.getBoolean("accept_law", false))
        session.signOut()
    }
}
