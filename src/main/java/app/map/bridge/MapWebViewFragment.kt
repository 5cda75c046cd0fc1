package app.map.bridge

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.a0_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.credit.MapWebViewClient
import app.dialog.BaseFragment2
import app.logging.Logger
import app.shared.ProvDetailViewModel
import app.tasks.TaskRunnable
import app.ui.binding.WebProgressBaseBinding
import app.viewmodel.CarShareModalViewModel
import app.home.HomeTopViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.MapLayerViewModel
import app.viewmodel.MyTicketViewModel
import app.viewmodel.NavViewModel
import app.viewmodel.ProvDetailHostViewModel
import app.web.SearchViewModel
import app.viewmodel.TicketStoreViewModel
import jp.elvorio.emot.R
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.model.home.mode.PortMode
import jp.elvorio.emot.model.home.mode.getPortMode

/**
 * Hosts the map page and forwards activity-scoped view model changes to page scripts through
 * runnables posted on the main thread.
 */
class MapWebViewFragment : BaseFragment2() {

    lateinit var binding: WebProgressBaseBinding
    lateinit var webView: WebView
    lateinit var onBackPressedCallback: a0_2

    /**
     * onPortSelected, openTicketPage and loadPendingMap return early while this is false.
     */
    var isReady = false
    var isPageLoaded = false
    var isOffline = false

    /**
     * Resolved on first read, so the fragment must be attached by then.
     */
    val userManager by lazy(ActivityLazyProvider(1, this))
    val bookingRequest by lazy(ActivityLazyProvider(0, this))
    /**
     * WebView calls must run on the main thread, so page calls go through this handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val mapViewModel: CarShareViewModel by activityViewModels()
    val searchViewModel: SearchViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    val ticketViewModel: CarShareModalViewModel by activityViewModels()
    val ticketStoreViewModel: TicketStoreViewModel by activityViewModels()
    val myTicketViewModel: MyTicketViewModel by activityViewModels()
    val mapLayerViewModel: MapLayerViewModel by activityViewModels()
    val provDetailViewModel: ProvDetailViewModel by activityViewModels()
    val homeTopViewModel: HomeTopViewModel by activityViewModels()
    val navViewModel: NavViewModel by activityViewModels()
    val provDetailHostViewModel: ProvDetailHostViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_web_view, container, false)
        webView = binding.webView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is shown until the page reports otherwise.
        binding.isLoading = true
        mapViewModel.setLoading(true)

        // Client, settings and interface are set before loadUrl so the first page load already
        // uses them.
        webView.webViewClient = MapWebViewClient(this, 6)
        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // Text zoom is a percentage; 100 keeps the page's own text size.
        webView.settings.textZoom = MAP_TEXT_ZOOM
        // Page scripts reach MapJsInterface under the name held in R.string.android.
        webView.addJavascriptInterface(MapJsInterface(this), getString(R.string.android))

        val url = Uri.parse("https://map-webview.example/index.prod.html").buildUpon()
            .appendQueryParameter(getString(R.string.language), "ja")
            .appendQueryParameter(getString(R.string.platform), getString(R.string.android))

        webView.loadUrl(url.toString())

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
        // Each number picks the event the observer handles.
        mapViewModel.selectedMode.observe(viewLifecycleOwner, MapObserver(0, this))
        mapViewModel.modeChanged.observe(viewLifecycleOwner, MapObserver(10, this))
        mapViewModel.portName.observe(viewLifecycleOwner, MapObserver(11, this))
        provDetailViewModel.locations.observe(viewLifecycleOwner, MapObserver(12, this))
        mapViewModel.busMode.observe(viewLifecycleOwner, MapObserver(13, this))
        homeViewModel.mapDialog.observe(viewLifecycleOwner, Observer(MapEventHandler(3, this)))
        ticketViewModel.city.observe(viewLifecycleOwner, MapObserver(14, this))
        ticketViewModel.route.observe(viewLifecycleOwner, MapObserver(15, this))
        ticketViewModel.trip.observe(viewLifecycleOwner, MapObserver(16, this))
        ticketViewModel.detail.observe(viewLifecycleOwner, MapObserver(17, this))
        ticketViewModel.reservation.observe(viewLifecycleOwner, MapObserver(18, this))
        ticketViewModel.favorites.observe(viewLifecycleOwner, MapObserver(1, this))
        ticketViewModel.myTicket.observe(viewLifecycleOwner, MapObserver(2, this))
        searchViewModel.result.observe(viewLifecycleOwner, MapObserver(3, this))
        homeViewModel.notification.observe(viewLifecycleOwner, MapObserver(4, this))
        ticketStoreViewModel.remote.observe(viewLifecycleOwner, MapObserver(5, this))
        myTicketViewModel.myTicket.observe(viewLifecycleOwner, MapObserver(6, this))
        ticketViewModel.ticketStore.observe(viewLifecycleOwner, MapObserver(7, this))
        ticketViewModel.removeRequest.observe(viewLifecycleOwner, MapObserver(8, this))
        ticketViewModel.mapTicket.observe(viewLifecycleOwner, MapObserver(9, this))
        mapViewModel.loadingState.observe(viewLifecycleOwner, Observer(MapEventHandler(1, this)))
        mapViewModel.offlineState.observe(viewLifecycleOwner, Observer(MapEventHandler(2, this)))

        onBackPressedCallback = a0_2(this)

        // Bound to viewLifecycleOwner, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        mapViewModel.setDemandIndex(PortMode.DOCOMO.id)
    }

    fun onPortSelected(id: Int) {
        if (!isReady) return
        // Ids without a matching PortMode are ignored.
        val portMode = getPortMode(id) ?: return
        mainHandler.post(TaskRunnable(portMode, 27, this))
    }

    fun openTicketPage() {
        if (!isReady) return
        // Nothing is opened while the port name is already one of the ticket modes.
        if (isTicketMode()) return

        Logger.debug()
        mainHandler.post(MapTaskRunnable(2, this))
    }

    fun loadPendingMap() {
        if (!isReady) return
        Logger.debug()
        // Nothing is posted until a bus mode value exists.
        if (mapViewModel.busMode.value != null) {
            mainHandler.post(MapTaskRunnable(0, this))
        }
    }

    fun runPageReadyScript() {
        Logger.debug()
        mainHandler.post(JsCallRunnable(this, "window.jcPageReady();", 6))
    }

    /**
     * True only when portName equals one of these three mode values.
     */
    fun isTicketMode(): Boolean {
        return mapViewModel.portName.value == Mode.MY_TICKET.value
                || mapViewModel.portName.value == Mode.TICKET_STORE.value
                || mapViewModel.portName.value == Mode.MFITT.value
    }

    companion object {
        private const val MAP_TEXT_ZOOM = 100
    }
}
