/*
 * Shows a web map page in a WebView for choosing a departure or arrival point, and keeps the page
 * in step with the activity-scoped FavoriteViewModel. When the view is created it loads the page,
 * turns tokens on, saves the current portName value and switches to the place-search mode, and
 * passes any known current location as place info. onDestroy undoes these steps. The mode
 * (portName) and call params (busMode) are pushed into the page by JavaScript calls, held back
 * until onPageFinished marks the map ready and then resent on every change.
 */
package jp.elvorio.emot.ui.home.search.depArrPoint

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseDialogFragment
import databinding.FragmentSearchDepArrPointMapBinding
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.emot.model.home.CallResultWebNativeKey
import jp.elvorio.emot.model.home.mode.Mode
import app.map.bridge.FavoriteViewModel
import app.webbridge.MapDialogSupplier
import app.webbridge.MapJavaScriptInterface
import api.UserManager2
import org.json.JSONObject
import app.search.SearchViewModel as SearchListViewModel
import app.demand.util.LatLng
import app.search.SearchListViewModelFactory
import timber.log.Timber

class SearchDepArrPointMapDialogFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentSearchDepArrPointMapBinding

    /**
     * Set in onCreateView; the send methods only reach it after isMapReady, which is set later.
     */
    lateinit var webView: WebView

    /**
     * Supplies isDepartPoint from the navigation arguments.
     */
    val navArgs: SearchDepArrPointMapDialogFragmentArgs by navArgs()
    private val isDepartPoint by lazy { navArgs.isDepartPoint }
    private val searchMode by lazy { Mode.SEARCH_PLACE.value }
    lateinit var searchListViewModel: SearchListViewModel
    private val mapViewModel: FavoriteViewModel by activityViewModels()
    private val systemViewModel: SystemViewModel by activityViewModels()

    /**
     * Posts every javascript: call to the main thread, as WebView requires, whichever thread calls
     * the send methods.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * False until the first onPageFinished; before that both send methods do nothing, and
     * onPageFinished sends their current values.
     */
    var isMapReady = false

    /** The signed-in user, whose tokens the page asks for. */
    val arrivalProvider: Lazy<UserManager2> = lazy { MapDialogSupplier(this, 1).invoke() as UserManager2 }

    /**
     * Receives the current location under the LAT and LNG keys and is handed to the view model as
     * place info.
     */
    private val callParams = JSONObject()

    // mode that was active before this map was opened
    private var previousMode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_dep_arr_point_map,
            container,
            false
        )
        webView = binding.webView
        return binding.root
    }

    override fun onDestroy() {
        // Undoes what onViewCreated set in the shared view model: place info is cleared, tokens
        // are turned off, and the saved mode is restored when one was saved.
        super.onDestroy()
        mapViewModel.setPlaceInfo(null)
        mapViewModel.tokens.postValue(false)

        previousMode?.let { mapViewModel.setMode(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageButtonClose.setOnClickListener {
            // Closing pops this dialog off the back stack.
            findNavController().popBackStack()
        }

        if (navArgs.isDepartPoint) {
            binding.imageViewPeer.setImageResource(R.drawable.map_pin_start)
        } else {
            binding.imageViewPeer.setImageResource(R.drawable.map_pin_finish)
        }

        binding.isMapMode = true

        webView.webViewClient = object : WebViewClient() {
            // Marks the page ready, then sends the values that may have changed while it was
            // loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isMapReady = true
                sendMode()
                sendCallParams()
            }
        }

        webView.webChromeClient = WebChromeClient()
        // JavaScript and DOM storage are switched on for the page; textZoom 100 stops the system
        // font scale from resizing its text.
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.textZoom = 100

        // Exposes MapJavaScriptInterface to the page under the name in R.string.android; it takes
        // effect on the next load, so it has to come before loadUrl.
        webView.addJavascriptInterface(MapJavaScriptInterface(this), getString(R.string.android))

        // The query parameter names come from string resources; the language is fixed to ja and
        // the platform to the android string.
        val uriBuilder = Uri.parse("https://map-webview.example/index.prod.html").buildUpon()
            .appendQueryParameter(getString(R.string.language), "ja")
            .appendQueryParameter(getString(R.string.platform), getString(R.string.android))

        webView.loadUrl(uriBuilder.toString())
        webView.requestFocus(View.FOCUS_DOWN)

        // postValue is delivered later, on the main thread.
        mapViewModel.tokens.postValue(true)

        // Read before setMode so the mode that was active before this dialog can be restored in
        // onDestroy.
        previousMode = mapViewModel.portName.value as String?
        mapViewModel.setMode(Mode.SEARCH_PLACE.value)

        // passes the known location on to the map
        if (mapViewModel.currentLocation.value != null) {
            // LAT and LNG are put and sent as place info only when a current location exists;
            // otherwise place info is left as it was.
            callParams.put(CallResultWebNativeKey.LAT.value, (mapViewModel.currentLocation.value as LatLng).lat)
            callParams.put(CallResultWebNativeKey.LNG.value, (mapViewModel.currentLocation.value as LatLng).lng)
            mapViewModel.setPlaceInfo(callParams)
        }

        binding.editTextInputPoint.setOnClickListener {
            // Tapping the input returns to the previous destination, as the close button does.
            findNavController().popBackStack()
        }

        val application = requireActivity().application
        searchListViewModel = ViewModelProvider(
            requireActivity(),
            SearchListViewModelFactory(application)
        ).get(SearchListViewModel::class.java)

        // Observing delivers the current value at once and then every change; before the page
        // loads, sendMode returns early and onPageFinished covers it.
        mapViewModel.portName.observe(viewLifecycleOwner) {
            sendMode()
        }

        // Same pattern for busMode: every change is resent once the page is ready.
        mapViewModel.busMode.observe(viewLifecycleOwner) {
            sendCallParams()
        }
    }

    /**
     * busMode's value is placed into the script text as it stands, so it must already be
     * JavaScript source such as a JSON object: {"lat":35.6} gives
     * javascript:setCallParams({"lat":35.6}). A null value sends nothing.
     */
    fun sendCallParams() {
        if (isMapReady) {
            Timber.d("callParams: ${mapViewModel.busMode.value}")
            if (mapViewModel.busMode.value != null) {
                mainHandler.post {
                    webView.loadUrl("javascript:setCallParams(${mapViewModel.busMode.value})")
                }
            }
        }
    }

    fun sendMode() {
        if (!isMapReady) {
            return
        }
        // JSONObject.quote turns the mode into an escaped string literal, so a mode x"y becomes
        // setMode("x\"y").
        val mode = mapViewModel.portName.value as String?
        Timber.d("mode: $mode")
        mainHandler.post {
            webView.loadUrl("javascript:setMode(${JSONObject.quote(mode)})")
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** Sends the mode and the call params to the page; each goes only once the page is ready. */
        @JvmStatic
        fun notifyMapIfReady(fragment: SearchDepArrPointMapDialogFragment) {
            fragment.sendMode()
            fragment.sendCallParams()
        }
    }
}
