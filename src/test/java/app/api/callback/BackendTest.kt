/*
 * Drives the app's server endpoints through BookingRequest, the app's callbacks and the remote
 * clients against a StubServer loaded from stubs/server/data.json. A new account is signed up and
 * confirmed before each test. Callbacks push their answers into the answers queue, and answer()
 * turns the main looper while it waits, since those callbacks are delivered there. Suspending
 * clients run on their own thread through suspended(), which sends back a Result so that a thrown
 * exception reaches the test thread.
 */
package app.api.callback

import api.DynamicPathApi
import api.MaasApi
import api.RideApi
import api.UserManager2
import android.os.Looper
import app.token.RegisterToken
import com.amplifyframework.core.Amplify
import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.contact.Contact
import jp.elvorio.maasjapan.model.demand.Token
import jp.elvorio.maasjapan.model.news.News
import jp.elvorio.maasjapan.model.notification.Notification
import jp.elvorio.maasjapan.model.notification.NotificationPlace
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel
import jp.elvorio.maasjapan.model.search.point.SearchPointMode
import jp.elvorio.maasjapan.model.search.point.detail.PointDetailResultSet
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet
import jp.elvorio.maasjapan.model.search.ticket.SearchWordModel
import jp.elvorio.maasjapan.model.user.User
import kotlinx.coroutines.runBlocking
import network.ServiceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.MasterBookDetailClient
import remote.SbpsCreditCardUrlClient
import server.StubServer
import java.net.URL
import java.nio.file.Paths
import java.time.Duration
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Each endpoint of the app's server, reached through the app's own call sites (BookingRequest and
 * the callbacks in app/api/callback, remote/) against the server stand-in, signed in on the
 * sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private lateinit var server: StubServer
    private lateinit var request: BookingRequest
    private lateinit var session: UserManager2
    private val answers = LinkedBlockingQueue<Any>()

    /**
     * LinkedBlockingQueue refuses null elements, so a null answer is queued as the NULL marker and
     * turned back into null by answer().
     */
    private val callback: (Any?) -> Any? = { answers.put(it ?: NULL) }

    /** The next answer; callbacks run on the main looper, as on a device, so it turns (and its clock runs) while waiting. */
    private fun answer(): Any? {
        // Each round advances the looper clock by 20 ms and runs what falls due, then waits up to
        // 20 ms of real time for an answer. An answer may therefore take up to about 20 seconds of
        // real time before the test fails with "no answer".
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            answers.poll(20, TimeUnit.MILLISECONDS)?.let { return if (it === NULL) null else it }
        }
        error("no answer")
    }

    /** Runs a suspending call off the main thread, as a view model's scope would, and gives its result. */
    private fun <T> suspended(block: suspend () -> T): T {
        // runCatching wraps both success and failure, so the queued value is never null, and
        // getOrThrow rethrows on the test thread whatever the call threw. Meanwhile answer() keeps
        // the main looper turning, in case the call posts work there.
        Thread { answers.put(runCatching { runBlocking { block() } }) }.start()
        @Suppress("UNCHECKED_CAST")
        return (answer() as Result<T>).getOrThrow()
    }

    @Before
    fun signIn() {
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        // Set before anything below is built, and cleared in stop() once the server is down.
        System.setProperty("emot.server", server.start())
        val app = RuntimeEnvironment.getApplication()
        session = UserManager2.getInstance(app)
        val email = "user-${UUID.randomUUID()}@example.com"
        session.signUp(email, "secret-1") {}
        // The code read from Amplify.Auth.mailbox confirms the account, leaving the shared session
        // signed in with a new user for each test.
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) { assertNull(it) }
        request = BookingRequest.getInstance(app)
    }

    @After
    fun stop() {
        session.signOut()
        server.stop()
        System.clearProperty("emot.server")
    }

    @Test
    fun searchesTicketsAndPointsByWord() {
        request.searchWord("箱根", "s-1", callback)
        assertEquals("箱根フリーパス", (answer() as SearchWordModel).master_books!!.single().name)

        request.searchPointLight("箱根", "s-1", callback)
        val points = (answer() as PointLightResultSet).point!!
        // Four points come back and only the last has no station; that one is a place, which is
        // checked next.
        assertEquals(listOf("箱根湯本", "箱根町港", "箱根湯本駅前", null), points.map { it.station?.name })
        assertEquals("箱根美術館", points.last().place!!.name)

        request.searchPoint("22741", SearchPointMode.MIXWAY, "s-1", callback)
        assertEquals(35.2326f, (answer() as PointDetailResultSet).point!!.geoPoint!!.latiD)
        request.searchPoint("place-odawara-castle", SearchPointMode.PLACE, "s-1", callback)
        assertEquals("小田原城", (answer() as PointDetailResultSet).point!!.place!!.name)
    }

    @Test
    fun aPointTheServerDoesNotKnowAnswersItsError() {
        // An unknown code still reaches the callback as a PointDetailResultSet, with the server's
        // error inside it instead of a point.
        request.searchPoint("00000", SearchPointMode.MIXWAY, "s-1", callback)
        assertEquals("not_found", (answer() as PointDetailResultSet).error!!.code)
    }

    @Test
    fun keepsAndRemovesSearchHistory() {
        request.saveHistory(RegisterToken().apply { put("unique_id", "mixway:22828") }, callback)
        // Every write here answers null on success, which answer() gives back in place of the NULL
        // marker.
        assertNull(answer())
        request.saveHistory(RegisterToken().apply { put("unique_id", "master_book:102") }, callback)
        assertNull(answer())
        request.loadHistory(callback)
        val history = answer() as SearchHistoryModel
        assertEquals("新宿", history.mixway_points!!.single().station!!.name)
        assertEquals("小田原城入場券", history.master_books!!.single().name)

        request.removeHistory("mixway:22828", callback)
        assertNull(answer())
        request.loadHistory(callback)
        assertTrue((answer() as SearchHistoryModel).mixway_points!!.isEmpty())
        // Removing what is not there reaches the callback as the server's Error.
        request.removeHistory("mixway:22828", callback)
        assertEquals("not_found", (answer() as Error).code)
    }

    @Test
    fun loadsTheSignedInUser() {
        // loadUser answers with the User itself, which is put straight into the queue.
        session.loadUser { answers.put(it) }
        val user = answer() as User
        assertEquals(session.email, user.email)
        assertEquals(session.userId, user.id)
        assertNotNull(user.responseTime)
        assertEquals(user.email, session.getCurrentUser()!!.email)
    }

    @Test
    fun aUserLoadTheServerRefusesEndsWithItsError() {
        // The server no longer knows the account, so every try answers 401 until the callback is told.
        server.deletedUsers.add(session.userId!!)
        session.loadUser { answers.put(it) }
        assertEquals("invalid_session", (answer() as User).error!!.code)
        // The refused load leaves the locally held user in place.
        assertEquals(session.email, session.getCurrentUser()!!.email)
    }

    @Test
    fun registersThenUpdatesTheProfile() {
        request.saveProfile("female", "1990", callback)
        assertNull(answer())
        assertEquals("1990", server.profiles[session.userId]!!.get("birth_year").asString)
        // The null birth year is sent together with the new gender, and the server keeps the
        // earlier "1990", as the last assertion checks.
        request.saveProfile("male", null, callback)
        assertNull(answer())
        assertEquals("male", server.profiles[session.userId]!!.get("gender").asString)
        assertEquals("1990", server.profiles[session.userId]!!.get("birth_year").asString)
    }

    @Test
    fun postsGeolocationLogs() {
        request.postGeolocationLog(RegisterToken().apply { put("category", "around"); put("lat", 35.23); put("lng", 139.10) }, callback)
        assertNull(answer())
        assertEquals("around", server.geolocationLogs.single().get("category").asString)
        // The log reaches the server carrying the signed-in user's id, though the token built here
        // holds only the category and the position.
        assertEquals(session.userId, server.geolocationLogs.single().get("user_id").asString)
    }

    @Test
    fun pollsTheDemandReservationAndTheRide() {
        request.getDemandToken(1, callback)
        // The token from the demand endpoint becomes the bearer for the reservation handler below.
        val token = (answer() as Token).token!!
        val demand = BookingRequest.createRetrofit(ServiceType.DEMAND).create(MaasApi::class.java)
        request.enqueue(SimpleCallHandler(demand, "Bearer $token", request, "r-1001", callback))
        // The handler answers with the server's JSON as raw text.
        assertTrue((answer() as String).contains("\"latestEstimatePickUpTime\""))
        // A reservation the server does not hold answers the empty text.
        request.enqueue(SimpleCallHandler(demand, "Bearer $token", request, "r-9999", callback))
        assertEquals("", answer())

        // The ride request goes through the WRAPPER service with its own bearer and the request's
        // token, and is answered as raw text.
        BookingRequest.createRetrofit(ServiceType.WRAPPER).create(RideApi::class.java)
            .getRide("Bearer shotl-1", request.token(), "ride-2001").enqueue(ApiCallback(callback, request, 12))
        assertTrue((answer() as String).contains("\"EV-07\""))
    }

    @Test
    fun readsTheConfigFiles() {
        // One API for the BLOB service reads each config file by path. The last call asks for a
        // path the server lacks and gets the server's error inside the News answer.
        val files = BookingRequest.createRetrofit(ServiceType.BLOB).create(DynamicPathApi::class.java)
        files.getNews("config/list_information.json").enqueue(ApiCallback(callback, request, 6))
        assertEquals(2, (answer() as News).keyValue!!.size)
        files.getContact("config/contact_information.json").enqueue(ApiCallback(callback, request, 3))
        assertEquals("support@emot.example", (answer() as Contact).keyValue!!.mail)
        files.getNotification("config/push_notification_tap.json").enqueue(ApiCallback(callback, request, 7))
        assertEquals("101", (answer() as Notification).ticket!!.single().id)
        files.getNotificationPlace("config/notification_place.json").enqueue(ApiCallback(callback, request, 8))
        assertEquals("500", (answer() as NotificationPlace).distance)
        files.getNews("config/missing.json").enqueue(ApiCallback(callback, request, 6))
        assertEquals("not_found", (answer() as News).error!!.code)
    }

    @Test
    fun getsTheTicketDetailAndTheCardPage() {
        val api = BookingRequest.createRetrofit(ServiceType.BFF_NON_MIGRATED).create(MaasApi::class.java)
        // The detail client is suspending, so suspended() runs it off the main thread; its result
        // is nullable.
        val detail = suspended { MasterBookDetailClient(api).fetchMasterBookDetail(request.sessionId(), request.token(), 101) }!!
        assertEquals("利用ガイド", detail.content!!.descriptionJson!!.appPopupButtonText)

        val body = SBPSCreditCardUrlRequest("sampleapp://sbps_credit/ok", "sampleapp://sbps_credit/ng", "sampleapp://sbps_credit/cancel", "ja", "emot")
        val url = suspended { SbpsCreditCardUrlClient(api).fetchCreditCardUrl(request.sessionId(), request.token(), body) }
        // The returned URL is fetched for real, and the page served there contains ">unpaid<".
        assertTrue(URL(url).readText().contains(">unpaid<"))
    }

    /**
     * The exception is thrown inside the background thread's call and rethrown here by getOrThrow
     * in suspended().
     */
    @Test(expected = IllegalAccessException::class)
    fun aCardUrlNeedsASession() {
        val api = BookingRequest.createRetrofit(ServiceType.BFF_NON_MIGRATED).create(MaasApi::class.java)
        val body = SBPSCreditCardUrlRequest("a", "b", "c", "ja", "emot")
        suspended { SbpsCreditCardUrlClient(api).fetchCreditCardUrl("not-a-token", request.token(), body) }
    }

    @Test
    fun unsubscribingDeletesTheUserEverywhere() {
        val userId = session.userId!!
        // The first callback maps null to the NULL marker, so a null from answer() means
        // unsubscribe reported success through it.
        session.unsubscribe({ answers.put(it ?: NULL) }, { answers.put(it) })
        assertNull(answer())
        assertTrue(userId in server.deletedUsers)
        assertNull(Amplify.Auth.getCurrentUser())
        assertNull(session.getCurrentUser())
    }

    private companion object {
        /**
         * Compared by identity in answer(), so no real answer can be mistaken for it.
         */
        val NULL = Any()
    }
}
