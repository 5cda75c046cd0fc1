/*
 * Hosts a JavaScript map page in a WebView and keeps it in step with many activity-scoped view
 * models. onCreateView inflates the binding and caches the WebView. onViewCreated then configures
 * the WebView, attaches JsBridge, loads the page and registers observers, each with a type code
 * that picks how its value is handled. Script calls are posted through mainHandler, and the public
 * entry points except runPageReadyScript return early until isReady is true.
 */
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
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.credit.MapWebViewClient
import app.dialog.BaseFragment2
import app.logging.Logger
import app.ui.binding.WebProgressBaseBinding
import app.web.CarShareStateViewModel
import app.web.DuodecimLiveDataViewModel
import app.web.MapViewModel
import app.web.PlaceViewModel
import app.web.QuadLiveDataViewModel
import app.web.SignalViewModel
import app.web.TicketStateViewModel
import jp.elvorio.emot.R
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.model.home.mode.PortMode
import jp.elvorio.emot.model.home.mode.getPortMode

class MapWebViewFragment : BaseFragment2() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WebProgressBaseBinding
    lateinit var webView: WebView
    lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Gates onPortSelected, openTicketPage and loadPendingMap; while it is false they return
     * without touching the WebView.
     */
    @JvmField var isReady = false
    @JvmField var isPageLoaded = false
    @JvmField var isOffline = false

    /**
     * Type 1 makes ActivityLazyProvider resolve UserManager2 and type 0 resolves BookingRequest,
     * both on the first read of value, which needs an attached activity.
     */
    @JvmField val userManager = lazy(ActivityLazyProvider(1, this))
    @JvmField val bookingRequest = lazy(ActivityLazyProvider(0, this))
    /**
     * Bound to the main looper, so posted script calls and view changes run on the UI thread even
     * when the caller is on another thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    val mapViewModel: FavoriteViewModel by activityViewModels()
    @JvmField val searchViewModel = activityLazy(PlaceViewModel::class.java)
    val homeViewModel: QuadLiveDataViewModel by activityViewModels()
    val ticketViewModel: DuodecimLiveDataViewModel by activityViewModels()
    @JvmField val ticketStoreViewModel = activityLazy(CarShareStateViewModel::class.java)
    @JvmField val myTicketViewModel = activityLazy(TicketStateViewModel::class.java)
    @JvmField val detailViewModel = activityLazy(MapViewModel::class.java)
    val provDetailViewModel: SignalViewModel by activityViewModels()

    /**
     * Builds the same activity-scoped lazy that activityViewModels gives, so each instance is
     * shared with the host activity and its other fragments.
     */
    private fun <T : androidx.lifecycle.ViewModel> activityLazy(type: Class<T>): ViewModelLazy<T> =
        ViewModelLazy(type.kotlin, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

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
        // Loading is flagged in both the binding and the shared view model before the page load
        // begins.
        binding.loading = true
        mapViewModel.setLoading(true)

        webView.webViewClient = MapWebViewClient(this, 6)
        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.textZoom = MAP_TEXT_ZOOM
        // The interface name comes from R.string.android, the same string sent below as the
        // platform query value.
        webView.addJavascriptInterface(JsBridge(this), getString(R.string.android))

        // Query keys come from string resources; the language value is fixed to ja.
        val url = Uri.parse("https://map-webview.example/index.prod.html").buildUpon()
            .appendQueryParameter(getString(R.string.language), "ja")
            .appendQueryParameter(getString(R.string.platform), getString(R.string.android))

        webView.loadUrl(url.toString())

        // Every observer uses viewLifecycleOwner, so it detaches when the view is destroyed and a
        // new onViewCreated registers a fresh set.
        mapViewModel.currentLocationRequested.observe(viewLifecycleOwner, LiveDataObserver(0, this))
        mapViewModel.zoomLevel.observe(viewLifecycleOwner, LiveDataObserver(10, this))
        mapViewModel.portName.observe(viewLifecycleOwner, LiveDataObserver(11, this))
        provDetailViewModel.liveData.observe(viewLifecycleOwner, LiveDataObserver(12, this))
        mapViewModel.busMode.observe(viewLifecycleOwner, LiveDataObserver(13, this))
        // mapDialog, mapLoading and offline go to MapEventHandler with types 3, 1 and 2; the
        // others go to LiveDataObserver, each with one of the codes 0 to 18.
        homeViewModel.mapDialog.observe(viewLifecycleOwner, Observer(MapEventHandler(3, this)))
        ticketViewModel.city.observe(viewLifecycleOwner, LiveDataObserver(14, this))
        ticketViewModel.route.observe(viewLifecycleOwner, LiveDataObserver(15, this))
        ticketViewModel.trip.observe(viewLifecycleOwner, LiveDataObserver(16, this))
        ticketViewModel.detail.observe(viewLifecycleOwner, LiveDataObserver(17, this))
        ticketViewModel.reservation.observe(viewLifecycleOwner, LiveDataObserver(18, this))
        ticketViewModel.favorites.observe(viewLifecycleOwner, LiveDataObserver(1, this))
        ticketViewModel.myTicket.observe(viewLifecycleOwner, LiveDataObserver(2, this))
        // Reading value on these ViewModelLazy fields creates or fetches the view model here,
        // inside onViewCreated.
        searchViewModel.value.detailResult.observe(viewLifecycleOwner, LiveDataObserver(3, this))
        homeViewModel.notification.observe(viewLifecycleOwner, LiveDataObserver(4, this))
        ticketStoreViewModel.value.result.observe(viewLifecycleOwner, LiveDataObserver(5, this))
        myTicketViewModel.value.third.observe(viewLifecycleOwner, LiveDataObserver(6, this))
        ticketViewModel.ticketStore.observe(viewLifecycleOwner, LiveDataObserver(7, this))
        ticketViewModel.removeRequest.observe(viewLifecycleOwner, LiveDataObserver(8, this))
        ticketViewModel.mapTicket.observe(viewLifecycleOwner, LiveDataObserver(9, this))
        mapViewModel.mapLoading.observe(viewLifecycleOwner, Observer(MapEventHandler(1, this)))
        mapViewModel.offline.observe(viewLifecycleOwner, Observer(MapEventHandler(2, this)))

        // Back goes back in the page's own history first.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With no page history the callback disables itself and re-dispatches back, so the
                // next handler acts instead of this one being called again.
                if (webView.canGoBack()) webView.goBack() else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        mapViewModel.setDemandIndex(PortMode.DOCOMO.id)
    }

    /**
     * Returns early before isReady or for an id getPortMode does not know; the mode value is
     * spliced into the script inside double quotes.
     */
    fun onPortSelected(id: Int) {
        if (!isReady) return
        val portMode = getPortMode(id) ?: return
        mainHandler.post {
            webView.evaluateJavascript("window.jcSetDbsChangeViewPort(\"" + portMode.value + "\");", null)
        }
    }

    fun openTicketPage() {
        if (!isReady) return
        // Nothing is posted while isTicketMode is true.
        if (isTicketMode()) return

        Logger.debug()
        mainHandler.post(MapScriptRunnable(2, this))
    }

    fun loadPendingMap() {
        if (!isReady) return
        Logger.debug()
        // A null busMode means no script is posted.
        if (mapViewModel.busMode.value != null) {
            mainHandler.post(MapScriptRunnable(0, this))
        }
    }

    fun runPageReadyScript() {
        Logger.debug()
        mainHandler.post(JsCallTask(this, "window.jcPageReady();", 6))
    }

    /**
     * True when portName equals one of three Mode values; a null portName gives false.
     */
    fun isTicketMode(): Boolean {
        return mapViewModel.portName.value == Mode.MY_TICKET.value
                || mapViewModel.portName.value == Mode.TICKET_STORE.value
                || mapViewModel.portName.value == Mode.MFITT.value
    }

    companion object {
        private const val MAP_TEXT_ZOOM = 100
        const val DEFAULT_FLAGS = 0
    }
}
