/*
 * Opens MainActivity under Robolectric with the StubServer already running, then moves the home
 * NavHostFragment's NavController with named actions to reach the ticket, stamp-book, planning,
 * booking and scanner screens. Each test takes the JavaScript interface a screen's WebView
 * registered under the R.string.android name and calls its methods as the page would. It then
 * checks the destination, the last loaded URL or evaluated script, the preferences, Firebase
 * events, alarms or dialogs. Scanned codes are fed in by invoking the barcode view's private
 * callback through reflection. signIn goes through UserManager2 with a fresh address, and stop
 * signs out before shutting the server down.
 */
package jp.elvorio.emot.ui.ticket

import android.app.AlarmManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import api.UserManager2
import app.dialog.BaseFragment2
import app.state.AppPreferences
import app.ticket.web.TicketWebAppInterface
import app.ticket.web.TicketWebViewJsBridge
import com.amplifyframework.core.Amplify
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import dialogs.AlertDialogFragment
import dialogs.AppPopupDialog
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.home.HomeTopFragment
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.model.notification.Ticket
import jp.elvorio.emot.ui.stamp.StampBookFragment
import jp.elvorio.emot.ui.ticket.qr.QrCodeScannerDialogFragment
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment
import app.planning.PlanningJsBridge
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preference.PreferenceStore
import server.StubServer
import java.nio.file.Paths
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The ticket screens, opened from MainActivity by the navigation actions their code names, with the
 * pages' bridge calls made as the pages make them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TicketScreensTest {
    private lateinit var server: StubServer
    /**
     * Kept so that tests can deliver a new intent or recreate the activity; activity is reassigned
     * after a recreate.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // isAlertShowing is static and outlives a test, so it is reset here to keep a value from
        // an earlier test from carrying over.
        AppPreferences.isAlertShowing = false
        // Started first: the home screen's ticket pages make the ticket view model, and its
        // repository, at start.
        server = StubServer(Paths.get("stubs/server/data.json"), 0)
        // The server and its property must exist before the activity is built.
        System.setProperty("emot.server", server.start())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
    }

    @After
    fun stop() {
        // Ends the session signIn created, so the next test starts signed out.
        UserManager2.getInstance(activity).signOut()
        server.stop()
        System.clearProperty("emot.server")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work the app hands to other threads (requests, the session) to come back. */
    private fun idleUntil(condition: () -> Boolean) {
        // Checks the condition, sleeps 20 ms, then drains the looper, for up to 20 seconds. After
        // that, check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    private fun signIn() {
        val session = UserManager2.getInstance(activity)
        // A random address per call, so a sign-up never meets an account left by another test.
        val email = "user-${UUID.randomUUID()}@example.com"
        // The empty callbacks ignore results; success is detected by the token poll below.
        session.signUp(email, "secret-1") {}
        // mailbox maps an address to the confirmation code sent to it. The !! fails if no code was
        // recorded.
        session.confirmSignUpWithEmail(email, Amplify.Auth.mailbox[email]!!) {}
        // A non-empty idToken on the BookingRequest instance marks the session as ready for
        // booking calls.
        idleUntil { app.api.callback.BookingRequest.getInstance(activity).idToken.isNotEmpty() }
    }

    /**
     * The container's section fragment has the home NavHostFragment as its primary navigation
     * fragment. The cast fails if that is not set.
     */
    private fun host(): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun nav(): NavController = host().navController

    /**
     * The host's last child is the screen or dialog navigated to most recently.
     */
    private fun current(): Fragment = host().childFragmentManager.fragments.last()

    /**
     * Null when no AlertDialogFragment is in that fragment's child manager under MESSAGE_TAG.
     */
    private fun alertMessage(fragment: Fragment): String? =
        (fragment.childFragmentManager.findFragmentByTag(BaseFragment2.MESSAGE_TAG) as AlertDialogFragment?)?.message

    /**
     * Uses an action from homeTopFragment, so the current destination must offer it.
     * is_print_screen defaults to false, which the FLAG_SECURE check below relies on.
     */
    private fun openDetail(url: String, printScreen: Boolean = false): TicketWebViewDetailDialogFragment {
        nav().navigate(R.id.action_homeTopFragment_to_ticketWebViewDetailFragment, bundleOf("url" to url, "is_print_screen" to printScreen))
        idle()
        return current() as TicketWebViewDetailDialogFragment
    }

    /**
     * Each test casts the returned object to the bridge type it expects for that screen.
     */
    private fun bridgeOf(webView: android.webkit.WebView): Any =
        shadowOf(webView).getJavascriptInterface(activity.getString(R.string.android))

    @Test
    fun stampBookPageOpensWhatItsBridgeAsksFor() {
        nav().navigate(R.id.action_homeTopFragment_to_stampBookFragment, bundleOf("url" to STAMP_URL))
        idle()
        val stampBook = current() as StampBookFragment
        // The stamp book hosts its page as a TicketWebViewFragment in its own R.id.container.
        val page = stampBook.childFragmentManager.findFragmentById(R.id.container) as TicketWebViewFragment
        assertEquals(STAMP_URL, shadowOf(page.webView).lastLoadedUrl)
        val bridge = bridgeOf(page.webView) as TicketWebViewJsBridge

        bridge.ncAppVersion()
        idle()
        // ncAppVersion answers by evaluating jcAppVersion with the version string.
        assertEquals("window.jcAppVersion('2.8.10');", shadowOf(page.webView).lastEvaluatedJavascript)

        bridge.ncOpenTicket(TICKET_URL)
        idle()
        // The detail dialog is pushed on top of the stamp book. popBackStack returns to it before
        // the next bridge call.
        assertEquals(R.id.ticketWebViewDetailDialogFragment, nav().currentDestination!!.id)
        assertEquals(TICKET_URL, shadowOf((current() as TicketWebViewDetailDialogFragment).webView).lastLoadedUrl)
        nav().popBackStack()
        idle()

        bridge.ncOpenURL(TICKET_URL)
        idle()
        // With an https address, ncOpenURL goes to the web page screen rather than to the detail.
        assertEquals(R.id.ticketWebPageFragment, nav().currentDestination!!.id)
        nav().popBackStack()
        idle()

        bridge.ncOpenCoupon("{\"url\":\"$COUPON_URL\"}")
        idle()
        // ncOpenCoupon reads the url field of its JSON argument and loads it in a detail dialog.
        assertEquals(COUPON_URL, shadowOf((current() as TicketWebViewDetailDialogFragment).webView).lastLoadedUrl)
        nav().popBackStack()
        idle()

        // STAMP_URL already has a query, so "&page=2" is appended to it with an ampersand.
        bridge.ncOpenStampBook("{\"url\":\"$STAMP_URL&page=2\",\"isPast\":false}")
        idle()
        assertEquals(R.id.stampBookFragment, nav().currentDestination!!.id)
        // !== shows that a new stamp book was pushed rather than the existing one being reused.
        assertTrue(current() !== stampBook)

    }

    @Test
    fun afterAPurchaseTheStorePageReloadsAndShowsTheTicketsPopup() {
        signIn()
        nav().navigate(R.id.action_homeTopFragment_to_stampBookFragment, bundleOf("url" to STAMP_URL))
        idle()
        val page = (current() as StampBookFragment).childFragmentManager.findFragmentById(R.id.container) as TicketWebViewFragment
        // Sets up the state of a just-completed purchase of master book 101. After the popup, the
        // key reads back as the -1 default.
        activity.getSharedPreferences("emot", Context.MODE_PRIVATE).edit().putInt("purchaseMasterBookId", 101).commit()

        // The detail dialog closes (TicketViewModel.requestClose in its onDestroy).
        ViewModelProvider(activity)[TicketViewModel::class.java].requestClose()
        // requestClose is the call the detail dialog makes when it is destroyed.
        idle()
        // The reload goes through loadUrl with a javascript: URL, so it shows up as the last
        // loaded URL.
        assertEquals("javascript:window.location.reload( true )", shadowOf(page.webView).lastLoadedUrl)
        // Polled because the popup appears after work that may finish after idle returns.
        idleUntil { page.parentFragmentManager.findFragmentByTag("PURCHASE") != null }
        val popup = page.parentFragmentManager.findFragmentByTag("PURCHASE") as AppPopupDialog
        assertEquals("利用ガイド", popup.buttonText)
        assertEquals(-1, activity.getSharedPreferences("emot", Context.MODE_PRIVATE).getInt("purchaseMasterBookId", -1))

        // A rotation brings the popup back, with its text.
        activity = controller.recreate().get()
        idle()
        // current() is the rebuilt StampBookFragment, whose child manager is the page's parent
        // manager, where the popup was put.
        assertEquals("利用ガイド", (current().childFragmentManager.findFragmentByTag("PURCHASE") as AppPopupDialog).buttonText)
    }

    @Test
    fun ticketDetailBuyThenRefund() {
        signIn()
        val detail = openDetail(TICKET_URL)
        assertEquals(TICKET_URL, shadowOf(detail.webView).lastLoadedUrl)
        val bridge = bridgeOf(detail.webView) as TicketWebAppInterface

        // The use times lie in 2099, so the reminder for the day before falls in the future.
        bridge.ncBuyTicket("""{"master_book_id":101,"book_group_id":7,"use_start_time":"2099-01-10T10:00:00","use_end_time":"2099-01-11T10:00:00"}""")
        idle()
        assertTrue(FirebaseAnalytics.getInstance(activity).events.any { it.first == Event.TICKETSTORE_PURCHASE.value })
        // The same key that the purchase-popup test sets by hand.
        assertEquals(101, activity.getSharedPreferences("emot", Context.MODE_PRIVATE).getInt("purchaseMasterBookId", -1))
        // The reminder of config/push_notification_tap.json (previous_day 1): the day before at 01:00.
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Polled because scheduling may finish after idle returns.
        idleUntil { alarms.scheduledAlarms.isNotEmpty() }
        val store = PreferenceStore(activity)
        // The type is "prev_" followed by book group id 7.
        assertEquals("prev_7", store.getString("registeredLocalNotificationType"))
        // Each stored entry is a Gson-serialized Ticket; single fails unless exactly one group is
        // registered.
        assertEquals("7", Gson().fromJson(store.getStringList("notificationBookGroupIds").single(), Ticket::class.java).bookGroupId)

        // Refund takes the group id as a string. Both the stored entry and the alarm must be gone
        // afterwards.
        bridge.ncTicketRefund("""{"book_group_id":"7"}""")
        idle()
        assertTrue(store.getStringList("notificationBookGroupIds").isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun ticketDetailBridgeReachesItsResults() {
        val detail = openDetail(TICKET_URL)
        val window = detail.dialog!!.window!!
        // openDetail's default is_print_screen of false leaves FLAG_SECURE set on the dialog
        // window.
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val bridge = bridgeOf(detail.webView) as TicketWebAppInterface

        // Checked with no idle, so the clipboard must be written during the call itself.
        bridge.ncCopyCoupon("SPRING-10")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPRING-10", clipboard.primaryClip!!.getItemAt(0).text)

        bridge.ncOpenShare("""{"title":"ロマンスカー","time":"時刻","departure_at":"0930","arrival_at":"1045","from_station_name":"新宿","to_station_name":"箱根湯本","seat":"座席","seats":[{"car_number":"3号車","display_number":"5A"}]}""")
        idle()
        // The share goes through a chooser, so the text sits in the wrapped EXTRA_INTENT.
        val chooser = shadowOf(activity.application).nextStartedActivity
        val shared = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        // departure_at 0930 and arrival_at 1045 appear as 09:30 and 10:45 in front of the station
        // names, under a title line.
        assertTrue(shared, shared.startsWith("ロマンスカー\n") && shared.contains("09:30 新宿") && shared.contains("10:45 箱根湯本"))

        bridge.ncSetTransferTicket("""{"transferKey":"k-1","id":"t-9","name":"山田","bookGroupId":"7"}""")
        idle()
        val transfer = detail.parentFragmentManager.findFragmentByTag("share") as dialogs.TransferDialogFragment
        // The transfer dialog is added to the detail's parent manager under the tag "share".
        assertTrue(transfer.summary, transfer.summary.startsWith("https://ticket-share.example/transfer?") && transfer.summary.contains("t-9"))

        bridge.ncSetBrightnessMax()
        idle()
        // 1.0 is full brightness.
        assertEquals(1.0f, activity.window.attributes.screenBrightness)
        bridge.ncRevertBrightness()
        idle()
        // -1.0 is WindowManager's BRIGHTNESS_OVERRIDE_NONE, so the window goes back to the user's
        // brightness.
        assertEquals(-1.0f, activity.window.attributes.screenBrightness)

        bridge.ncErrorWeb("E00000003")
        idle()
        // Code E00000003 is shown as the need_set_credit_to_buy_tickets alert inside the detail.
        assertEquals(activity.getString(R.string.need_set_credit_to_buy_tickets), alertMessage(detail))

        // The payment page's redirect comes back to MainActivity.
        val paid = "sampleapp://sbps_common_purchase?result=success&process_id=P1"
        // newIntent delivers the payment redirect to the running activity, as a deep link would.
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(paid)))
        idle()
        // The whole redirect URL, JSON-quoted, is passed to jcCommonTicketReceivePayment in the
        // detail's page.
        assertEquals("window.jcCommonTicketReceivePayment(" + JSONObject.quote(paid) + ");", shadowOf(detail.webView).lastEvaluatedJavascript)

        bridge.ncOpenTerms(TERMS_URL)
        idle()
        // ncOpenTerms opens its own dialog destination rather than the web page screen.
        assertEquals(R.id.ticketWebViewTermDialogFragment, nav().currentDestination!!.id)
        assertEquals(TERMS_URL, shadowOf((current() as TicketWebViewTermDialogFragment).webView).lastLoadedUrl)
        nav().popBackStack()
        idle()

        bridge.ncOpenURL("planning://open?url=https%3A%2F%2Fplanning.example%2Fplan%3Fid%3D3")
        idle()
        assertEquals(R.id.planningWebViewFragment, nav().currentDestination!!.id)
        nav().popBackStack()
        idle()

        bridge.ncReturnNativeAppToContactUs()
        idle()
        // Leaves the ticket flow: the container now holds the drawer's contact section.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is drawer.ContactFragment)
    }

    @Test
    fun usingATicketClosesItsDetail() {
        val detail = openDetail(TICKET_URL)
        (bridgeOf(detail.webView) as TicketWebAppInterface).ncUseTicket("""{"master_book_id":101,"book_group_id":7,"use_end_time":"2099-01-11T10:00:00"}""")
        idle()
        // Using a ticket closes the detail and goes back to home.
        assertEquals(R.id.homeTopFragment, nav().currentDestination!!.id)
    }

    @Test
    fun anExpressTicketClosesTheDetailAndOpensItsOwn() {
        val detail = openDetail(TICKET_URL)
        (bridgeOf(detail.webView) as TicketWebAppInterface).ncOpenTicketToExpress(STAMP_URL)
        idle()
        val express = current() as TicketWebViewDetailDialogFragment
        // A new detail replaces the old one rather than reloading it.
        assertTrue(express !== detail)
        assertEquals(STAMP_URL, shadowOf(express.webView).lastLoadedUrl)

        // Back to MFITT: the detail closes and home shows the MFITT mode.
        (bridgeOf(express.webView) as TicketWebAppInterface).ncReturnNativeAppToMFITT()
        idle()
        assertEquals(R.id.homeTopFragment, nav().currentDestination!!.id)
        // The home pager must show the page at MFITT's index in Mode.
        assertEquals(Mode.MFITT.index, (current() as HomeTopFragment).binding.speedPager.currentItem)
    }

    @Test
    fun aScannedCodeGoesBackToTheTicketPage() {
        val detail = openDetail(TICKET_URL)
        (bridgeOf(detail.webView) as TicketWebAppInterface).ncOpenCamera("unlock")
        idle()
        // The scanner opens as a dialog destination on top of the detail.
        assertEquals(R.id.qrCodeScannerDialogFragment, nav().currentDestination!!.id)
        val scanner = current() as QrCodeScannerDialogFragment

        scanned(scanner, "TICKET-42")
        assertEquals(R.id.ticketWebViewDetailDialogFragment, nav().currentDestination!!.id)
        // The code reaches the detail's page through jcSetQRCode, and the scanner has closed.
        assertEquals("window.jcSetQRCode(\"TICKET-42\");", shadowOf(detail.webView).lastEvaluatedJavascript)

        // A ticket detail opened later is not handed that code.
        nav().popBackStack()
        idle()
        assertNull(shadowOf(openDetail(COUPON_URL).webView).lastEvaluatedJavascript)
    }

    /**
     * Opens a stamp book from home and returns the page fragment nested inside it.
     */
    private fun openStampBook(): TicketWebViewFragment {
        nav().navigate(R.id.action_homeTopFragment_to_stampBookFragment, bundleOf("url" to STAMP_URL))
        idle()
        return (current() as StampBookFragment).childFragmentManager.findFragmentById(R.id.container) as TicketWebViewFragment
    }

    @Test
    fun aStampBookOpenedAfterAClosedDetailIsNotReloaded() {
        (bridgeOf(openStampBook().webView) as TicketWebViewJsBridge).ncOpenTicket(TICKET_URL)
        idle()
        // The detail closes: the stamp book under it reloads.
        nav().popBackStack()
        // The first pop closes the detail; the second closes the stamp book, leaving home.
        idle()
        nav().popBackStack()
        idle()
        // A new stamp book's last load is STAMP_URL and not a reload script, so the reload was not
        // carried over to it.
        assertEquals(STAMP_URL, shadowOf(openStampBook().webView).lastLoadedUrl)
    }

    @Test
    fun theStampBooksBackArrowGoesBack() {
        openStampBook()
        val toolbar = current().requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        idle()
        assertEquals(R.id.homeTopFragment, nav().currentDestination!!.id)
    }


    @Test
    fun aCodeScannedFromAHeaderOpensTheTicketOrTheStoreItNames() {
        // Scoped to the activity, so the screens share this instance; thirdResult must stay null
        // after each scan.
        val scans = ViewModelProvider(activity)[viewmodel.DetailStateViewModel::class.java]
        (current() as HomeTopFragment).binding.rewindButton.performClick()
        idle()
        // The rewind button made a scanner the current screen, and the code is fed to it.
        scanned(current(), QR_TICKET)
        assertEquals(R.id.ticketWebViewDetailDialogFragment, nav().currentDestination!!.id)
        assertEquals(QR_TICKET, shadowOf((current() as TicketWebViewDetailDialogFragment).webView).lastLoadedUrl)
        assertNull(scans.thirdResult.value)

        // From the account section's header, home shows the store.
        activity.showMenuScreen(drawer.DrawerMenuItem.ACCOUNT, null)
        idle()
        (current() as jp.elvorio.emot.ui.account.AccountTopFragment).binding.headerQrButton.performClick()
        idle()
        scanned(current(), QR_STORE)
        // The type=STR code switches home's pager to TICKET_STORE instead of opening a detail.
        assertEquals(Mode.TICKET_STORE.index, (current() as HomeTopFragment).binding.speedPager.currentItem)
        assertNull(scans.thirdResult.value)
    }

    @Test
    fun planningPageTakesTheChosenCourseToTheRouteSearch() {
        val detail = openDetail(TICKET_URL)
        (bridgeOf(detail.webView) as TicketWebAppInterface).ncOpenURL("planning://open?url=" + android.net.Uri.encode(PLANNING_URL))
        idle()
        val planning = current() as PlanningWebViewFragment
        // The planning screen decodes the url parameter and appends "&platform=Android".
        assertEquals(PLANNING_URL + "&platform=Android", shadowOf(planning.webView).lastLoadedUrl)
        val bridge = bridgeOf(planning.webView) as PlanningJsBridge

        // The from point gives a station code, the to point gives coordinates, and searchType is
        // arrival.
        bridge.ncOpenCourse("""{"from":{"name":"箱根湯本","stationCode":"22741"},"to":{"name":"小田原城","lat":35.2513,"lng":139.1536},"date":"20990110","time":"0930","searchType":"arrival"}""")
        idle()
        assertEquals(R.id.searchListFragment, nav().currentDestination!!.id)
        val search = planning.searchListViewModel
        assertEquals("箱根湯本", search.pointResults!!.value!!.name)
        assertEquals("22741", search.pointResults!!.value!!.code)
        // lat is held as a Float, so it is compared to 35.2513f.
        assertEquals(35.2513f, search.ticketResults!!.value!!.latLng!!.lat)
        // searchType "arrival" comes out as lastTrainCondition 2.
        assertEquals(2, search.errors!!.value!!.lastTrainCondition)
    }

    @Test
    fun planningPageOpensFromTheTicketAndAnswersItsBridge() {
        val detail = openDetail(TICKET_URL)
        (bridgeOf(detail.webView) as TicketWebAppInterface).ncOpenURL("planning://open?url=" + android.net.Uri.encode(PLANNING_URL))
        idle()
        val planning = current() as PlanningWebViewFragment
        assertEquals(PLANNING_URL + "&platform=Android", shadowOf(planning.webView).lastLoadedUrl)
        val bridge = bridgeOf(planning.webView) as PlanningJsBridge

        bridge.ncOpenURL(TERMS_URL)
        idle()
        // In planning, ncOpenURL loads the address in the same WebView instead of navigating.
        assertEquals(TERMS_URL, shadowOf(planning.webView).lastLoadedUrl)
        bridge.ncErrorWeb("E00000013")
        idle()
        // Code E00000013 is shown as the need_set_credit_error_unknown alert.
        assertEquals(activity.getString(R.string.need_set_credit_error_unknown), alertMessage(planning))

        bridge.ncCloseWeb()
        idle()
        // ncCloseWeb pops back to the detail that opened planning.
        assertEquals(R.id.ticketWebViewDetailDialogFragment, nav().currentDestination!!.id)
    }

    @Test
    fun ticketWebPageStepsThroughItsHistoryAndCloses() {
        nav().navigate(R.id.action_homeTopFragment_to_ticketWebPageFragment, bundleOf("url" to TICKET_URL))
        idle()
        val page = current() as TicketWebPageFragment
        assertEquals(TICKET_URL, shadowOf(page.webView).lastLoadedUrl)
        (bridgeOf(page.webView) as app.ticket.web.TicketWebJsBridge).ncOpenURL(TERMS_URL)
        idle()
        assertEquals(TERMS_URL, shadowOf(page.webView).lastLoadedUrl)
        // The close button returns to home whatever page the WebView is on.
        page.requireView().requireViewById<android.view.View>(R.id.image_button_close).performClick()
        idle()
        assertEquals(R.id.homeTopFragment, nav().currentDestination!!.id)
    }

    /** The limited-express booking dialog for one boarding, opened from home. */
    private fun openBooking(): jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog {
        // The arguments are positional: date 20990110, time 0930, and station ids 22741 and 22828
        // in the sixth and seventh places. They show up as boarding_date, time, from_station_id
        // and to_station_id in the booking URL.
        val belteNo = jp.elvorio.maasjapan.model.belteNo.BelteNo("20990110", "0930", "1", "2", "0", "22741", "22828", "1")
        nav().navigate(R.id.action_homeTopFragment_to_assignBelteNoDialog, bundleOf("belteNoItem" to belteNo))
        idle()
        return current() as jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog
    }

    @Test
    fun limitedExpressBookingPageBuysAndCloses() {
        val dialog = openBooking()
        val url = shadowOf(dialog.webView).lastLoadedUrl
        assertTrue(url, url.contains("#/mfitt/booking1?boarding_date=20990110&time=0930") && url.contains("from_station_id=22741&to_station_id=22828"))
        val bridge = bridgeOf(dialog.webView) as app.belteno.dialog.WebBridge

        // A purchase here logs the store event and sets ticketStoreEvent to true on the activity's
        // HomeTopViewModel.
        bridge.ncBuyTicket("""{"master_book_id":102}""")
        idle()
        assertTrue(FirebaseAnalytics.getInstance(activity).events.any { it.first == Event.TICKETSTORE_PURCHASE.value })
        assertEquals(true, ViewModelProvider(activity)[app.home.HomeTopViewModel::class.java].ticketStoreEvent.value)

        bridge.ncCloseWeb()
        idle()
        // ncCloseWeb closes the booking dialog back to home.
        assertEquals(R.id.homeTopFragment, nav().currentDestination!!.id)
    }

    @Test
    fun oneBackPressOnTheLimitedExpressBookingPageStepsBackOnePage() {
        val dialog = openBooking()
        // canGoBack is true, so a back key is taken as a step back in the page's history.
        shadowOf(dialog.webView).setCanGoBack(true)
        // The web view hands keys to its own listener (a WebView doesn't pass them on under Robolectric).
        val keys = org.robolectric.util.ReflectionHelpers.getField<android.view.View.OnKeyListener>(
            org.robolectric.util.ReflectionHelpers.getField<Any>(dialog.webView, "mListenerInfo"), "mOnKeyListener")
        // Both the down and the up event are sent; a single goBack for the pair shows that only
        // one of them acts.
        for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
            keys.onKey(dialog.webView, android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
        idle()
        assertEquals(1, shadowOf(dialog.webView).goBackInvocations)
    }

    @Test
    fun theLimitedExpressBookingPagesReturnClosesIt() {
        val dialog = openBooking()
        (bridgeOf(dialog.webView) as app.belteno.dialog.WebBridge).ncReturnWeb("{}")
        idle()
        // An empty JSON object is enough for ncReturnWeb to close the dialog.
        assertEquals(R.id.homeTopFragment, nav().currentDestination!!.id)
    }

    @Test
    fun bikeShareScannerHandsTheCodeToItsPageAndOpensTheTicket() {
        nav().navigate(R.id.action_homeTopFragment_to_cycleQrCodeScannerDialogFragment, bundleOf("url" to CYCLE_URL))
        idle()
        val scanner = current() as jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment
        assertEquals(CYCLE_URL, shadowOf(scanner.webView).lastLoadedUrl)
        scanned(scanner, "BIKE-7")
        // This page gets the code through onQrCodeScanned, with no trailing semicolon.
        assertEquals("onQrCodeScanned(\"BIKE-7\")", shadowOf(scanner.webView).lastEvaluatedJavascript)

        (bridgeOf(scanner.webView) as app.scanner.ScannerWebBridge).ncDbsOpenWebview(TICKET_URL)
        idle()
        assertEquals(R.id.ticketWebViewDetailDialogFragment, nav().currentDestination!!.id)
        val detail = current() as TicketWebViewDetailDialogFragment
        // The bike-share ticket may be captured (is_print_screen).
        assertEquals(0, detail.dialog!!.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    /** What the camera decodes reaches the callback the scanner set on its barcode view. */
    private fun scanned(scanner: Fragment, text: String) {
        // Reaches the BarcodeView inside the scanner's DecoratedBarcodeView.
        val barcodeView = scanner.requireView().requireViewById<com.journeyapps.barcodescanner.DecoratedBarcodeView>(R.id.decorated_barcode_view).barcodeView
        // callback is private in BarcodeView; reflection reads the callback the scanner set
        // through decodeSingle or decodeContinuous.
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(barcodeView) as BarcodeCallback).barcodeResult(
            BarcodeResult(com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null)
        )
        // The Result carries only text and the QR_CODE format, with null source data. Draining
        // lets the navigation the callback starts finish.
        idle()
    }

    /**
     * Every address is on an example host. STAMP_URL already holds a query, so extra parameters
     * are added with "&".
     */
    companion object {
        const val STAMP_URL = "https://app.sample-host.example/index.html#/stamp-book?id=3"
        const val TICKET_URL = "https://app.sample-host.example/index.html#/ticket/101"
        const val TERMS_URL = "https://app.sample-host.example/terms.html"
        const val COUPON_URL = "https://app.sample-host.example/index.html#/coupon/5"
        const val PLANNING_URL = "https://planning.example/plan?id=3"
        const val CYCLE_URL = "https://app.sample-host.example/index.html#/share-cycle/qr"
        const val QR_TICKET = "https://qr.example/index.html#/setQR?type=MTK&fnc=BOK&master_book_id=101"
        const val QR_STORE = "https://qr.example/index.html#/setQR?type=STR&master_book_id=101"
    }
}
