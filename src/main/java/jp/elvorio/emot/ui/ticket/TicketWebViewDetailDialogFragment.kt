/*
 * Shows a ticket page in a full-screen WebView dialog and passes data both ways between the page
 * and the app. The arguments give the URL to load and say whether screenshots are allowed. The
 * screen brightness is saved when the view is created and written back in onDestroy. Payment
 * results arrive through EventBus and are handed to page functions. Three activity-scoped state
 * results and a debounced reload flow are bound to the view lifecycle. The companion object
 * formats times and builds a plain-text summary of a Ticket.
 */
package jp.elvorio.emot.ui.ticket

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.api.callback.BookingRequest
import app.search.BackPressDialog
import common.InAppReviewHelper
import databinding.FragmentTicketWebViewDetailBinding
import app.map.bridge.FavoriteViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import jp.elvorio.emot.R
import jp.elvorio.emot.model.events.SbpsCommonResultReceivedEvent
import jp.elvorio.emot.model.events.SbpsExpressResultReceivedEvent
import jp.elvorio.emot.model.qr.Key
import jp.elvorio.emot.model.ticket.Ticket
import jp.elvorio.emot.ui.EventBusLifecycleObserver
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import shared.WebViewDismissedEvent
import app.ticket.web.HiltInjectableFragment
import app.ticket.web.TicketDetailCallback
import app.ticket.web.TicketWebAppInterface
import app.ticket.web.TicketWebViewDetailDialogFragmentArgs
import app.ticket.web.WebViewReloadContinuation
import timber.log.Timber
import api.UserManager2
import viewmodel.DetailStateViewModel
import app.web.MapViewModel
import app.web.WebViewModel
import app.credit.MapWebViewClient

class TicketWebViewDetailDialogFragment: HiltInjectableFragment() {

    lateinit var binding: FragmentTicketWebViewDetailBinding
    lateinit var webView: WebView
    lateinit var userManager: UserManager2
    lateinit var maaSJapanRepository: BookingRequest
    /**
     * pageLoading is reset to false in onViewCreated; isLoaded is not touched in this class.
     */
    var isLoaded = false
    var pageLoading: Boolean = false
    /**
     * Stays null until onViewCreated records the window's brightness, so restoreBrightness does
     * nothing if the view was never created.
     */
    var originalBrightness: Float? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * navArgs reads the fragment arguments lazily, on first access of args, so args must not be
     * read before the arguments are attached.
     */
    val argsLazy = navArgs<TicketWebViewDetailDialogFragmentArgs>()
    val args: TicketWebViewDetailDialogFragmentArgs get() = argsLazy.value

    val stateModel: DetailStateViewModel by activityViewModels()
    val ticketViewModel: TicketViewModel by activityViewModels()
    val eventViewModel: WebViewModel by activityViewModels()
    val paymentViewModel: MapViewModel by activityViewModels()
    val reviewViewModel: FavoriteViewModel by activityViewModels()

    /**
     * With the default MutableSharedFlow settings there is no replay, so an emit made before the
     * collector in onViewCreated starts is not delivered. The flow is exposed read-only as
     * eventFlow.
     */
    val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()

    /**
     * Copies the window attributes, changes the brightness and assigns them back, because a change
     * takes effect only when it is set again on the window.
     */
    fun restoreBrightness() {
        originalBrightness?.let {
            activity?.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.screenBrightness = it
                window.attributes = layoutParams
            }
        }
    }

    /**
     * The dialog is dismissed first, then a WebViewDismissedEvent carrying result is posted to any
     * EventBus subscribers.
     */
    fun dismissAndNotify(result: Boolean) {
        dismiss()
        EventBus.getDefault().post(WebViewDismissedEvent(result))
    }

    // JCC事前共通券の決済完了
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jcCommonTicketReceivePayment(event: SbpsCommonResultReceivedEvent) {
        // Logs the received link, then runs the page's payment handler on the next main-loop turn.
        Timber.d(event.link)
        mainHandler.post {
            // JSONObject.quote turns the link into a quoted, escaped JavaScript string literal, so
            // quotes or backslashes in it cannot break the script.
            webView.evaluateJavascript("window.jcCommonTicketReceivePayment(" + JSONObject.quote(event.link) + ");", null)
        }
    }

    // JCC事前特急券の決済完了
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jcExpressTicketReceivePayment(event: SbpsExpressResultReceivedEvent) {
        Timber.d(event.link)
        // Same flow as the common-ticket handler, but it calls the express-ticket function in the
        // page.
        mainHandler.post {
            webView.evaluateJavascript("window.jcExpressTicketReceivePayment(" + JSONObject.quote(event.link) + ");", null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BackPressDialog(this, requireContext(), theme, 2).apply {
            // FLAG_SECURE blocks screenshots and hides the content in recent-apps previews. It is
            // set unless the arguments allow printing the screen, and it assumes the dialog
            // already has a window.
            if (!args.isPrintScreen) {
                // スクリーンショットを禁止する
                window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        // EventBus
        lifecycle.addObserver(EventBusLifecycleObserver())
        // This must run before any WebView is created, so it is done in onCreate, before
        // onCreateView inflates the layout. It makes the WebView draw the whole document rather
        // than only the visible part.
        WebView.enableSlowWholeDocumentDraw()

        // The style must be set before the dialog is built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_web_view_detail, container, false)
        webView = binding.webView

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the shared TicketViewModel that this screen is closing, then writes the saved
        // brightness back.
        ticketViewModel.requestClose()
        restoreBrightness()
    }

    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userManager = UserManager2.getInstance(requireActivity())
        maaSJapanRepository = BookingRequest.getInstance(requireActivity())

        // Requests review info in advance and stores it on the helper only when the request
        // succeeds. If reviewManager is null, nothing is requested.
        val reviewHelper = InAppReviewHelper.getInstance(requireContext())
        reviewHelper.reviewManager?.requestReviewFlow()?.addOnCompleteListener { task ->
            if (task.isSuccessful) reviewHelper.reviewInfo = task.result
        }

        // Brightness is recorded before the page runs, so any later change can be undone. A value
        // of -1 means no app override and is restored as is.
        activity?.window?.let { window ->
            originalBrightness = window.attributes.screenBrightness
        }
        binding.loading = true // 画面読み込み状態のProgressBarを表示
        pageLoading = false
        webView.webViewClient = MapWebViewClient(this, 18)
        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.textZoom = 100 // OSの設定に依存しない
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Exposes TicketWebAppInterface to page JavaScript under the name held in the android
        // string resource.
        webView.addJavascriptInterface(
            TicketWebAppInterface(this),
            getString(R.string.android)
        )

        // QR設定ページのプレフィックスを除いたURLで判定する
        val url = args.url.replace(
            "https://qr.example/index.html#/setQR?",
            ""
        )
        Timber.d("openUrl : $url")
        // The check is case-sensitive. The full args.url is loaded, not the stripped string. For
        // these URLs the page loads only while stateModel.needsLoad is true and the flag is then
        // cleared. Because stateModel is activity-scoped, a recreated view does not load the page
        // a second time.
        if(url.contains(Key.FNC.value, false)) {
            if(stateModel.needsLoad) {
                webView.loadUrl(args.url)
                stateModel.needsLoad = false
            }
        } else {
            webView.loadUrl(args.url)
        }
        webView.requestFocus(View.FOCUS_DOWN)

        // observe
        stateModel.firstResult.observe(viewLifecycleOwner, Observer { TicketDetailCallback(this, 0)(it) })
        stateModel.secondResult.observe(viewLifecycleOwner, Observer { TicketDetailCallback(this, 1)(it) })
        stateModel.thirdResult.observe(viewLifecycleOwner, Observer { TicketDetailCallback(this, 2)(it) })

        // Emissions less than 500 ms apart collapse into one. For example, emits at 0, 200 and 400
        // ms give a single WebViewReloadContinuation call at 900 ms. The collection is cancelled
        // together with the view's lifecycle scope.
        eventFlow
            .debounce(500L)
            .onEach(WebViewReloadContinuation(this, null) as suspend (Unit) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        @JvmStatic
        fun formatTime(s1: String?): String {
            try {
                return if(s1?.length == 4) {
                    val hour = s1.substring(0, 2)
                    val minute = s1.substring(2, 4)
                    "$hour:$minute"
                } else ""
            } catch (ignored: Exception) {
            }
            return ""
        }

        @JvmStatic
        fun buildTicketText(fragment: TicketWebViewDetailDialogFragment, ticket: Ticket): String {
            var s = ticket.title + "\n"
            s += "-----------------------\n"
            s += ticket.boardingDate?.label
            s += "："
            s += try {
                // The boarding date is parsed as yyyyMMdd and shown as yyyy/MM/dd with the weekday
                // in the default locale. A missing or unparseable value adds nothing after the
                // colon.
                val dateForm: DateFormat = SimpleDateFormat("yyyyMMdd")
                val dateTo: DateFormat = SimpleDateFormat("yyyy/MM/dd(E)")
                ticket.boardingDate?.value?.let { dateForm.parse(it) }?.let {
                    dateTo.format(it)
                } ?: ""
            } catch (ignored: ParseException) {
                ""
            }
            s += "\n"
            s += ticket.trainName?.label
            s += "："
            s += ticket.trainName?.value
            s += "\n"
            s += ticket.time
            s += "："
            s += formatTime(ticket.departureAt)
            s += " "
            s += ticket.fromStationName
            s += "\n"
            // Three full-width spaces indent the arrival line so it lines up under the departure
            // time.
            s += "　　　"
            s += formatTime(ticket.arrivalAt)
            s += " "
            s += ticket.toStationName
            s += "\n"
            s += ticket.count
            s += "："
            s += "${ticket.adultCount?.label}："
            s += "${ticket.adultCount?.value} / "
            s += "${ticket.childCount?.label}："
            s += ticket.childCount?.value
            s += "\n"
            s += ticket.seatAttribute?.label
            s += "："
            s += ticket.seatAttribute?.value
            s += "\n"
            s += ticket.seat
            s += "："
            ticket.seats?.let { seats ->
                seats.forEachIndexed { index, seat ->
                    s += if(index == 0) "${seat.carNumber} ${seat.displayNumber}\n" else "　　　${seat.carNumber} ${seat.displayNumber}\n"
                }
            }
            s += "${ticket.limitedExpressTicketId?.label}："
            s += ticket.limitedExpressTicketId?.value
            s += "\n"
            s += "-----------------------\n"
            ticket.description?.forEach { desc -> s += "${desc.label}\n" }
            return s
        }
    }
}
