package jp.elvorio.emot.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import api.DynamicPathApi
import api.UserManager2
import app.account.DrawerLockListener
import app.api.callback.BookingRequest
import app.dialog.BaseFragment2
import app.dialog.ShowLocationPermissionDialog
import app.home.CodeHolder
import app.home.HomeModeChangeListener
import app.home.HomePagerAdapter
import app.home.HomeTopActionLambda
import app.home.HomeTopFragmentClickListener
import app.home.HomeTopLocationCallback
import app.home.HomeTopObserver
import app.home.HomeTopSentinel
import app.home.HomeTopViewModel
import app.home.LocationSettingsFailureListener
import app.home.UrlHolder
import app.map.bridge.FavoriteViewModel
import app.tasks.TaskRunnable
import app.token.RegisterToken
import app.ui.binding.SpeedControlBaseBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.EventBusLifecycleObserver
import jp.elvorio.emot.ui.drawer.DrawerFragment
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.model.home.mode.PortMode
import jp.elvorio.emot.model.home.mode.ShareCyclePortMode
import jp.elvorio.emot.service.GeofenceBroadcastReceiver
import kotlinx.coroutines.launch
import network.ServiceType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import register.profile.CheckedChangeListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shared.WebViewDismissedEvent

/**
 * The home screen, start of the home navigation graph: the map page under a bottom sheet that
 * pages through the nine modes, the mode bar above it, the header buttons and the drawer.
 */
class HomeTopFragment : BaseFragment2() {

    lateinit var binding: SpeedControlBaseBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var geofencingClient: GeofencingClient
    lateinit var geofencePendingIntent: PendingIntent
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val locationCallback = HomeTopLocationCallback(this)

    /** Set while the demand pages steer the sheet, so swipes on the sheet are ignored. */
    @JvmField var isViewCreated = false

    /** Set once the recommend geolocation log went out. */
    @JvmField var isHeaderVisible = false

    @JvmField var busMode = 0

    val mapViewModel: FavoriteViewModel by activityViewModels()
    val filterViewModel: HomeTopViewModel by activityViewModels()
    val searchViewModel: app.search.SearchViewModel by activityViewModels()
    private val rentalCarRouteViewModel: app.web.SearchViewModel by activityViewModels()
    private val aroundRouteViewModel: app.web.RouteViewModel by activityViewModels()
    private val shareCycleViewModel: app.web.MapViewModel by activityViewModels()
    private val carShareRouteViewModel: app.web.CarshareViewModel by activityViewModels()
    private val demandStateViewModel: app.web.WebViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventBusLifecycleObserver())
    }

    /** A ticket detail that closed to open an express ticket: its page opens in a new detail, once the old one is gone. */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun openExpressTicket(event: UrlHolder) {
        TaskRunnable(this, 25, event).run()
    }

    /** A ticket page that sends the user back to MFITT: home shows the MFITT mode. */
    @Subscribe
    fun returnToMfitt(event: HomeTopSentinel) {
        binding.speedPager.currentItem = Mode.MFITT.index
    }

    /** A share-cycle ticket detail that returned (ncReturnWeb): home keeps its port and the map changes to it. */
    @Subscribe
    fun changeSharePort(event: CodeHolder) {
        shareCycleViewModel.ticketResult.value = event.code
        mapViewModel.setPortMode(if (event.code == ShareCyclePortMode.DOCOMO.value) PortMode.DOCOMO.id else PortMode.HELLO.id)
    }

    /** A ticket detail that closed after a purchase or for the coupons (true): the MY_TICKET page reloads, as choosing it does. */
    @Subscribe
    fun reloadMyTickets(event: WebViewDismissedEvent) {
        if (event.result) filterViewModel.myTicketFilter.value = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_top, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.speedPager)
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight)

        // Every page is kept, so each keeps observing its mode's filter.
        binding.speedPager.adapter = HomePagerAdapter(childFragmentManager)
        binding.speedPager.offscreenPageLimit = Mode.RENTAL_CAR.index
        binding.speedPager.addOnPageChangeListener(HomeModeChangeListener(this))
        binding.speedGroup.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        (childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment)
            .setupDrawer(binding.drawerLayout, binding.toolbar)

        binding.backButton.setOnClickListener(HomeTopFragmentClickListener(this, 0))
        binding.nextButton.setOnClickListener(HomeTopFragmentClickListener(this, 1))
        binding.playButton.setOnClickListener(HomeTopFragmentClickListener(this, 2))
        binding.rewindButton.setOnClickListener(HomeTopFragmentClickListener(this, 4))
        binding.forwardButton.setOnClickListener(HomeTopFragmentClickListener(this, 5))
        binding.controlsLayout.setOnClickListener(HomeTopFragmentClickListener(this, 3))
        binding.speedText.setOnClickListener(HomeTopFragmentClickListener(this, 6))
        // A code scanned from the QR button (rewindButton) opens what it names.
        app.home.ScannedCodeObserver.observe(this, R.id.homeTopFragment)

        // Each page with places reports the drawer of a chosen place (open flag, place name).
        mapViewModel.portName.observe(viewLifecycleOwner, HomeTopObserver(this, 2))
        filterViewModel.swipeDirection.observe(viewLifecycleOwner, HomeTopObserver(this, 7))
        filterViewModel.isFilterTimeDrawerOpenedEventLiveData.observe(viewLifecycleOwner, HomeTopObserver(this, 8))
        mapViewModel.currentLocation.observe(viewLifecycleOwner, HomeTopObserver(this, 10))
        aroundRouteViewModel.loading.observe(viewLifecycleOwner, HomeTopObserver(this, 0))
        aroundRouteViewModel.stationName.observe(viewLifecycleOwner, HomeTopObserver(this, 9))
        rentalCarRouteViewModel.loading.observe(viewLifecycleOwner, HomeTopObserver(this, 14))
        rentalCarRouteViewModel.errorMessage.observe(viewLifecycleOwner, HomeTopObserver(this, 15))
        shareCycleViewModel.placeResult.observe(viewLifecycleOwner, HomeTopObserver(this, 5))
        shareCycleViewModel.routeResult.observe(viewLifecycleOwner, HomeTopObserver(this, 6))
        carShareRouteViewModel.loading.observe(viewLifecycleOwner, HomeTopObserver(this, 12))
        carShareRouteViewModel.stationName.observe(viewLifecycleOwner, HomeTopObserver(this, 13))
        // The demand page's bus mode, then its page, steer the sheet.
        demandStateViewModel.displayModeValue.observe(viewLifecycleOwner, HomeTopObserver(this, 4))
        demandStateViewModel.statusValue.observe(viewLifecycleOwner, HomeTopObserver(this, 3))
        // A ticket page's ncModeDemand: home shows the DEMAND mode.
        demandStateViewModel.recommendShown.observe(viewLifecycleOwner, HomeTopObserver(this, 2))
        // The first location sends the recommend log.
        mapViewModel.currentLocation.observe(viewLifecycleOwner, HomeTopObserver(this, 11))
        // The drawer opens only on home itself.
        DrawerLockListener.follow(this, 4)
        loadProfile()

        geofencingClient = LocationServices.getGeofencingClient(requireActivity())
        val intent = Intent(requireContext(), GeofenceBroadcastReceiver::class.java)
            .setAction(GeofenceBroadcastReceiver.ACTION_GEOFENCE_EVENT)
        geofencePendingIntent = PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_MUTABLE)
        loadNotificationPlace()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) checkLocationSettings(true) else requestLocationPermission()
    }

    /** Fine location, and on Q background location for the area notifications. */
    private fun requestLocationPermission() {
        val permissions = if (isQOrLater && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION) else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        requestPermissions(permissions, REQUEST_LOCATION_PERMISSION)
    }

    /** Granted, my location starts; refused, the location-permission dialog explains, and its OK asks again. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_LOCATION_PERMISSION) return
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) checkLocationSettings(true)
        else lifecycleScope.launch { ShowLocationPermissionDialog(this@HomeTopFragment, null).invoke(this, null) }
    }

    @Deprecated("The location-permission dialog answers through its target fragment.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION_PERMISSION_DIALOG && resultCode == android.app.Activity.RESULT_OK) requestLocationPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /** Asks for location settings fit for my location; a failure may show the system prompt. */
    fun checkLocationSettings(shouldResolve: Boolean) {
        val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest()).build()
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(request)
            .addOnSuccessListener { startLocationUpdates() }
            .addOnFailureListener(LocationSettingsFailureListener(this, shouldResolve))
    }

    /** Without fit settings the last known location is still used. */
    fun handleLocationSettingsFailure(useLastLocation: Boolean) {
        if (useLastLocation) startLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (!isAdded || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) return
        fusedLocationClient.requestLocationUpdates(locationRequest(), locationCallback, Looper.getMainLooper())
    }

    private fun locationRequest() = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL).build()

    /** The signed-in member's profile: its attributes are kept, and sent to analytics once. */
    private fun loadProfile() {
        val onProfile = HomeTopActionLambda(this, 1)
        UserManager2.getInstance(requireContext()).checkLogin { signedIn ->
            if (signedIn) BookingRequest.getInstance(requireContext()).loadProfile { if (isAdded) onProfile(it) }
        }
    }

    /** The places whose areas notify on entry come from config/notification_place.json. */
    private fun loadNotificationPlace() {
        val onPlace = HomeTopActionLambda(this, 0)
        BookingRequest.createRetrofit(ServiceType.BLOB).create(DynamicPathApi::class.java)
            .getNotificationPlace(NOTIFICATION_PLACE_PATH)
            .enqueue(object : Callback<jp.elvorio.maasjapan.model.notification.NotificationPlace> {
                override fun onResponse(
                    call: Call<jp.elvorio.maasjapan.model.notification.NotificationPlace>,
                    response: Response<jp.elvorio.maasjapan.model.notification.NotificationPlace>
                ) {
                    if (isAdded) onPlace.invoke(response.body())
                }

                override fun onFailure(call: Call<jp.elvorio.maasjapan.model.notification.NotificationPlace>, t: Throwable) = Unit
            })
    }

    fun clearModeSelection() {
        binding.speedGroup.clearCheck()
        mapViewModel.setDropPin(null)
        binding.setDrawerOpen(false)
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun sendEvent(bundle: Bundle, event: String) = logEvent(bundle, event)

    /** Posts a geolocation log of [category] with the current location, when one is known. */
    fun sendGeoLocationLog(category: String) {
        val location = mapViewModel.currentLocation.value as app.demand.util.LatLng?
        val body = RegisterToken()
        body["category"] = category
        body["lat"] = location?.lat?.toDouble()
        body["lng"] = location?.lng?.toDouble()
        BookingRequest.getInstance(requireContext()).postGeolocationLog(body) { }
    }

    fun setBottomSheetState(state: Int) {
        bottomSheetBehavior.state = state
    }

    /** The state changes after the pager has laid out the page just chosen. */
    fun setBottomSheetStateDelayed(state: Int) {
        binding.speedPager.post { if (isAdded) setBottomSheetState(state) }
    }

    fun expandBottomSheetDetail() {
        updateBottomSheetHeight(expanded = true, animate = true)
        setBottomSheetStateDelayed(BottomSheetBehavior.STATE_EXPANDED)
    }

    /** Expanded pages may cover the whole screen; otherwise the sheet stops halfway. */
    fun updateBottomSheetHeight(expanded: Boolean, animate: Boolean) {
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.halfExpandedRatio = if (expanded) HALF_RATIO_DETAIL else HALF_RATIO
        if (animate) binding.speedPager.requestLayout()
    }

    companion object {
        @JvmField val isQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        private const val LOCATION_INTERVAL = 10_000L
        private const val HALF_RATIO = 0.5f
        private const val HALF_RATIO_DETAIL = 0.7f
        private const val NOTIFICATION_PLACE_PATH = "config/notification_place.json"
        private const val REQUEST_LOCATION_PERMISSION = 1000
        /** The request code ShowLocationPermissionDialog gives the dialog's target. */
        private const val REQUEST_LOCATION_PERMISSION_DIALOG = 9175
    }
}
