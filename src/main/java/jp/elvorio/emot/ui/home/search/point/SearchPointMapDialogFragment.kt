/*
 * Shows a full-screen dialog that hosts a WebView map for one search point chosen through
 * navigation arguments. onViewCreated fills the header, loads the map page with a JavaScript
 * bridge, and seeds the activity-scoped FavoriteViewModel with either place data (non-empty
 * uniqueId) or search data (point name plus coordinates). Observers on that shared view model post
 * script runnables to the main-thread handler, but only while isAttached is true. The device
 * position is fetched once through the fused location client and is forwarded only after
 * isMapReady. onDestroy stops location updates and undoes the shared view-model state that
 * onViewCreated set.
 */
package jp.elvorio.emot.ui.home.search.point

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import api.UserManager2
import app.credit.MapWebViewClient
import app.demand.util.LatLng
import app.dialog.BaseDialogFragment
import app.log.Logger
import app.map.bridge.FavoriteViewModel
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel
import app.search2.SearchPointArgs
import app.search2.SearchPointMapClickListener
import app.search2.SearchPointMapJsBridge
import app.search2.SearchPointMapObserver
import app.search2.SearchPointMapReturnRunnable
import app.search2.SearchPointMapScriptRunnable
import app.snackbar.SnackbarStyle
import app.ui.binding.DetailBaseBinding
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.emot.model.home.CallResultWebNativeKey
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.maasjapan.model.search.point.PointType
import org.json.JSONObject

class SearchPointMapDialogFragment : BaseDialogFragment() {
    val args: SearchPointArgs by navArgs()
    lateinit var binding: DetailBaseBinding
    lateinit var webView: WebView
    /**
     * This holds the Lazy object itself, not a delegated value, so requireActivity runs on the
     * first .value read and that read must happen while the fragment is attached.
     */
    val lazyFirst = lazy { UserManager2.getInstance(requireActivity()) }

    /**
     * Both view models are scoped to the activity, so values written here outlive this dialog;
     * that is why onDestroy resets them.
     */
    val systemViewModel: SystemViewModel by activityViewModels()
    val mapViewModel: FavoriteViewModel by activityViewModels()
    lateinit var searchListViewModel: SearchViewModel

    /**
     * Runnables posted here run on the UI thread after the current call returns, never inline.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var isAttached = false
    @JvmField
    var isMapReady = false
    @JvmField
    var placeId: String? = null
    @JvmField
    var titleText: String? = null
    @JvmField
    var subtitleText: String? = null
    @JvmField
    var searchText: String? = null
    /**
     * Created once per fragment instance; put replaces existing keys, so a recreated view rewrites
     * the same entries instead of adding new ones.
     */
    @JvmField
    val placeParams = JSONObject()
    @JvmField
    val searchParams = JSONObject()
    @JvmField
    var isFirstLoad = true
    /**
     * Keeps the portName value from before onViewCreated replaced the station name, so onDestroy
     * can put it back; a null here means nothing is restored.
     */
    var lastSearchText: String? = null
    /**
     * Kept so onDestroy can cancel updates when no location result arrived before the dialog
     * closed.
     */
    private var locationCallback: LocationCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when it builds the dialog, so setStyle has to run here,
        // before the view and dialog exist.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding and webView are lateinit and are only set here, so nothing may touch them before
        // onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_point_map, container, false)
        webView = binding.webView
        return binding.root
    }

    override fun onDestroy() {
        // The callback removes itself after its first result; this call covers the case where the
        // dialog is destroyed before any fix arrived.
        locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(requireActivity()).removeLocationUpdates(it)
        }
        locationCallback = null
        super.onDestroy()
        // Clears the place info, port and tokens values that onViewCreated set, so the next screen
        // sharing these view models does not see this dialog's point.
        mapViewModel.setPlaceInfo(null)
        mapViewModel.port.value = null
        mapViewModel.tokens.value = false
        lastSearchText?.let {
            mapViewModel.setStationName(it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Any other request code is ignored. An empty grantResults, which Android delivers
            // when the request is interrupted, is treated as a denial and shows the caution
            // snackbar.
            LOCATION_PERMISSION_REQUEST_CODE -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> requestLocation()
                    else ->
                        systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Caution, getString(R.string.permission_location_not_granted), 0))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ------------------------------------
        // Header
        // ------------------------------------
        binding.headerTitleText.text = args.pointName
        binding.backButton.setOnClickListener(SearchPointMapClickListener(this, 2))
        binding.closeButton.setOnClickListener(SearchPointMapClickListener(this, 3))
        // ------------------------------------
        // WebView
        // ------------------------------------
        binding.isLoading = true
        webView.run {
            webViewClient = MapWebViewClient(this@SearchPointMapDialogFragment, 13)
            webChromeClient = WebChromeClient()
            settings.run {
                domStorageEnabled = true
                // The annotation only silences the lint warning about enabling JavaScript, which
                // the bridge below needs.
                @SuppressLint("SetJavaScriptEnabled")
                javaScriptEnabled = true
                textZoom = 100
            }
            // A JavaScript interface becomes visible to the page only on the next load, so it is
            // registered before loadUrl; the page sees it under the name from R.string.android.
            addJavascriptInterface(SearchPointMapJsBridge(this@SearchPointMapDialogFragment), getString(R.string.android))
            // The query keys come from string resources; the language is fixed to "ja" and the
            // platform value reuses the bridge's name string.
            val url1 = Uri.parse("https://map-webview.example/index.prod.html").buildUpon()
                .appendQueryParameter(getString(R.string.language), "ja")
                .appendQueryParameter(getString(R.string.platform), getString(R.string.android))
                .toString()
            loadUrl(url1)
            requestFocus(View.FOCUS_DOWN)
        }
        binding.nowLocationButton.setOnClickListener(SearchPointMapClickListener(this, 4))
        // ------------------------------------
        // ButtonObserver
        // ------------------------------------
        mapViewModel.tokens.value = true
        // Read before the next line overwrites the station name, so the earlier value is not lost.
        lastSearchText = mapViewModel.portName.value as String?
        mapViewModel.setStationName(Mode.SEARCH_PLACE.value)
        binding.goToPlaceButton.setOnClickListener(SearchPointMapClickListener(this, 0))
        binding.goToPlaceText.setOnClickListener(SearchPointMapClickListener(this, 1))
        // ------------------------------------
        // LiveData observer
        // ------------------------------------
        titleText = args.pointName
        subtitleText = args.pointNameDetail
        binding.setExpanded(false)
        // A non-empty uniqueId selects place mode: placeId is set, which is what makes
        // updateHeader fill the header. An empty uniqueId selects search mode. For example,
        // uniqueId "" and pointName "X" give searchParams holding "X" plus the two coordinates.
        // args.latLng must have at least two elements, read as latitude at index 0 and longitude
        // at index 1.
        if (args.uniqueId != "") {
            placeId = args.uniqueId
            placeParams.put(CallResultWebNativeKey.LAT.value, args.latLng[0])
            placeParams.put(CallResultWebNativeKey.LNG.value, args.latLng[1])
            mapViewModel.setPlaceInfo(placeParams)
        } else {
            searchText = args.pointName
            searchParams.put(CallResultWebNativeKey.SEARCH_TEXT.value, searchText)
            searchParams.put(CallResultWebNativeKey.LAT.value, args.latLng[0])
            searchParams.put(CallResultWebNativeKey.LNG.value, args.latLng[1])
            // Set before the port observer is added, so when that observer becomes active LiveData
            // delivers this value once and refreshPlaceOverlay runs for it.
            mapViewModel.port.value = searchParams
        }
        updateHeader()
        val factory = SearchListViewModelFactory(requireActivity().application)
        // Uses the activity as the store, so every dialog instance in the same activity gets the
        // same SearchViewModel.
        searchListViewModel = ViewModelProvider(requireActivity(), factory).get(SearchViewModel::class.java)
        mapViewModel.currentLocationRequested.observe(viewLifecycleOwner, SearchPointMapObserver(this, 0))
        mapViewModel.portName.observe(viewLifecycleOwner, SearchPointMapObserver(this, 1))
        mapViewModel.busMode.observe(viewLifecycleOwner) { refreshSearchOverlay() }
        mapViewModel.port.observe(viewLifecycleOwner) { refreshPlaceOverlay() }
    }

    fun sendCurrentLocation() {
        // Nothing is sent until the map reports ready, and nothing is sent while currentLocation is
        // null. No queued value is replayed later.
        if (isMapReady) {
            // Uses whatever location is stored last, including one set before this dialog opened.
            val latLng = mapViewModel.currentLocation.value as LatLng?
            if (latLng != null) {
                val location = JSONObject()
                location.put(CallResultWebNativeKey.LAT.value, latLng.lat)
                location.put(CallResultWebNativeKey.LNG.value, latLng.lng)
                Logger.debug()
                // Posted rather than run directly, so the script call happens on the UI thread
                // after the current callback finishes.
                handler.post(SearchPointMapReturnRunnable(this, location, 0))
            }
        }
    }

    fun requestLocation() {
        // 位置情報を取得する権限が取れているかチェック
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // 位置情報の更新間隔は15秒
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 15_000L)
            .build()
        locationClient.requestLocationUpdates(
            request,
            object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // one position is enough: it becomes the current location sent to the map
                    locationClient.removeLocationUpdates(this)
                    val location = result.lastLocation ?: return
                    // Converting Double to Float drops precision: near longitude 139 a Float step
                    // is 2^-16 ≈ 0.000015 degrees, roughly 1.7 m.
                    mapViewModel.currentLocation.value = LatLng(location.latitude.toFloat(), location.longitude.toFloat())
                    sendCurrentLocation()
                }
            }.also { locationCallback = it },
            Looper.getMainLooper()
        )
    }

    fun updateSearchText() {
        // When not attached, the call is dropped silently; nothing is queued for later.
        if (!isAttached) return
        Logger.debug()
        handler.post(SearchPointMapScriptRunnable(this, 1))
    }

    fun refreshSearchOverlay() {
        if (!isAttached) return
        Logger.debug()
        // With no busMode value, nothing is posted, even when attached.
        if (mapViewModel.busMode.value != null) {
            handler.post(SearchPointMapScriptRunnable(this, 0))
        }
    }

    fun refreshPlaceOverlay() {
        if (!isAttached) return
        Logger.debug()
        if (mapViewModel.port.value != null) {
            handler.post(SearchPointMapScriptRunnable(this, 2))
        }
    }

    fun updateHeader() {
        // Only in place mode; in search mode the header views keep their layout values.
        if (placeId != null) {
            binding.nameText.text = titleText
            binding.nameDetailText.text = subtitleText
            // The listed types only set the image and never change visibility; any other type
            // hides the icon.
            when (args.pointType) {
                PointType.BUS -> binding.iconView.setImageResource(R.drawable.i_gray_bus)
                PointType.TRAIN -> binding.iconView.setImageResource(R.drawable.i_gray_train)
                PointType.PLANE -> binding.iconView.setImageResource(R.drawable.i_gray_airplane)
                PointType.SHIP -> binding.iconView.setImageResource(R.drawable.i_gray_ship)
                PointType.SHARE_CYCLE_PORT -> binding.iconView.setImageResource(R.drawable.i_gray_share_cycle)
                PointType.ON_DEMAND_PORT -> binding.iconView.setImageResource(R.drawable.i_gray_demand)
                PointType.PLACE -> binding.iconView.setImageResource(R.drawable.i_gray_pin)
                PointType.WORD -> binding.iconView.setImageResource(R.drawable.i_gray_pin)
                else -> binding.iconView.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Must match the code passed when the location permission is requested, or
         * onRequestPermissionsResult ignores the result.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1000
    }
}
