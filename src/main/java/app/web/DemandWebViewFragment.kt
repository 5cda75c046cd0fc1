package app.web

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import api.MaasApi
import api.RideApi
import api.UserManager2

import app.api.callback.BookingRequest
import network.ServiceType
import app.api.callback.SimpleCallHandler
import app.dialog.BaseFragment2
import app.home.HomeTopViewModel
import app.api.callback.ApiCallback
import jp.elvorio.emot.model.home.SwipeDirection
import app.ui.binding.BottomSheetBaseBinding

import jp.elvorio.emot.R
import jp.elvorio.emot.model.demand.BusMode
import org.json.JSONObject

import timber.log.Timber

/**
 * The fragment is the Runnable of its own worker thread, which polls the reservation while running
 * is true.
 */
class DemandWebViewFragment : BaseFragment2(), Runnable {
    lateinit var binding: BottomSheetBaseBinding
    lateinit var webView: WebView
    @JvmField var userManager: UserManager2? = null
    @JvmField var bookingRequest: BookingRequest? = null
    var accessToken = ""
    private val shotlToken = ""
    /**
     * Bound to the main looper, so the posted script and status tasks run on the UI thread rather
     * than on the worker or network threads.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var worker = Thread(this)
    @JvmField var reservationId = ""
    var idleMode = true
    @JvmField var running = false
    private var state = INITIAL
    @JvmField var busMode = 0
    @JvmField var busModeValue: Int

    @JvmField var pageLoaded = false
    /** The last demand index (phase) the page reported, and the last result published from it. */
    @JvmField var phase = 0
    @JvmField var demandResult = 0


    val demandViewModel: DuodecimLiveDataViewModel by activityViewModels()
    val reservationViewModel: WebViewModel by activityViewModels()
    val searchViewModel: HomeTopViewModel by activityViewModels()

    fun fetchReservation(busMode: Int, reservationId: String) {
        Timber.d("fetchReservation")
        // An empty reservationId fetches nothing. So does a busMode that is neither EBUS nor
        // SHOTL.
        if (reservationId != "") {
            if (busMode == BusMode.EBUS.value) {
                val request = BookingRequest.getInstance(requireActivity())
                val handlerCallback = DemandResponseHandler(this, 1)
                Timber.d("getReservations")
                val api = BookingRequest.createRetrofit(ServiceType.DEMAND).create(MaasApi::class.java)
                // EBUS calls the demand service with the fetched accessToken as the bearer. SHOTL
                // calls the wrapper service with shotlToken.
                request.enqueue(SimpleCallHandler(api, "Bearer $accessToken", request, reservationId, handlerCallback))
            } else {
                if (busMode == BusMode.SHOTL.value) {
                    val request = BookingRequest.getInstance(requireActivity())
                    val handlerCallback = DemandResponseHandler(this, 1)
                    Timber.d("getReservations")
                    val api = BookingRequest.createRetrofit(ServiceType.WRAPPER).create(RideApi::class.java)
                    request.enqueue { api.getRide("Bearer $shotlToken", request.token(), reservationId).enqueue(ApiCallback(handlerCallback, request, 11)) }
                }
            }
        }
    }

    fun postDemandResult(busMode: Int) {
        demandResult = busMode
        // Nothing is posted before the fragment is attached and the page has loaded. Results that
        // arrive earlier are dropped.
        if (isAdded && pageLoaded) {
            handler.post(StatusRefreshTask(busMode, this))
        }
    }

    fun loadDemandUrl(busMode: Int, reservationId: String) {
        val buildUpon = when (busMode) {
            BusMode.EBUS.value -> {
                Uri.parse("https://webview.demand-tickets.example/index.html#/demand/E-bus/confirmation").buildUpon()
            }

            BusMode.SHOTL.value -> {
                Uri.parse("https://webview.demand-tickets.example/index.html#/demand/Shotl/confirmation").buildUpon()
            }

            else -> {
                Uri.parse("https://webview.demand-tickets.example/index.html#/demand/E-bus/confirmation").buildUpon()
            }
        }

        // The query text comes after the '#' fragment of the base URL, so it is part of the page's
        // hash route and not a server query. The parameter names come from string resources.
        val path =
            "$buildUpon?id=$reservationId&${getString(R.string.language)}=ja&${getString(R.string.platform)}=${getString(R.string.android)}"
        Timber.d("loadDemandUrl")
        webView.loadUrl(path)
        this.reservationId = reservationId
        // The reservation is fetched here only once a token is present. Without one, only the page
        // loads.
        if (accessToken.length > 0) {
            fetchReservation(this.busMode, this.reservationId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_demand_web_view, viewGroup, false)
        val binding2 = binding
        webView = binding2.webView
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // This only clears the flag. The worker leaves its loop after its current sleep ends.
        running = false
    }

    override fun onStop() {
        super.onStop()
        running = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map reports the stop a rider picked (DemandObserver kinds 1 and 3 show it on the
        // page).
        demandViewModel.busStopName.observe(
            viewLifecycleOwner, DemandObserver(this, 1))

        demandViewModel.shotlBusStop.observe(
            viewLifecycleOwner, DemandObserver(this, 3))

        // Choosing the DEMAND mode turns its filter on: the first time the page is set up and
        // loaded, and each time the token is fetched and polling starts.
        searchViewModel.flagState.observe(
            this.getViewLifecycleOwner(), DemandObserver(this, defaultIndex + 4))

        val activity = requireActivity()
        binding.bottomSheetHeader.setOnTouchListener(SwipeCallback(this, activity))
    }

    init {
        busModeValue = BusMode.EBUS.value
    }

    override fun run() {
        try {
            // A fetch happens only in the RECOMMEND state and only when both a reservation and a
            // token exist.
            while (running) {
                if (state == RECOMMEND) {
                    if (reservationId != "" && accessToken.length > 0) {
                        Timber.d("refresh reservation")
                        try {
                            fetchReservation(busMode, reservationId)
                        } catch (e: InterruptedException) {
                            throw e
                        } catch (e: Exception) {
                            Timber.e(e, "refresh reservation failed")
                        }
                    }
                }
                // Polls every 60 s when idle and every 10 s when DemandResponseHandler finds a
                // pickup 1 to 10 minutes away; the wait is outside the state check, so the worker
                // does not spin before a reservation exists.
                if (idleMode) Thread.sleep(60000) else Thread.sleep(10000)
            }
        } catch (unused: Exception) {
            Timber.e(unused, "reservation polling stopped")
        }
    }

    /** ncAppVersion: the app version goes back to the page (jcAppVersion). */
    fun updateVersion() = WebActions(this, 0).run()

    /** ncCloseWeb: the page's history goes back, or the sheet closes at its first page. */
    fun back() = if (webView.canGoBack()) webView.goBack() else closePage()

    /** ncDemandClose: the reservation is dropped and the demand page starts again. */
    fun cancel() {
        state = INITIAL
        WebActions(this, 1).run()
    }

    fun closePage() = searchViewModel.submitSwipe(SwipeDirection.DOWN)

    /**
     * ncDemandReservationID: a reservation was made with the service [masterBookingServiceId].
     * Its demand token is fetched, then the reservation, which is polled from then on.
     */
    fun updateReservationUrl(reservationId: String, masterBookingServiceId: Int) {
        this.reservationId = reservationId
        busMode = busModeValue
        state = RECOMMEND
        BookingRequest.getInstance(requireActivity()).getDemandToken(masterBookingServiceId) {
            DemandResponseHandler(this, 0).invoke(it)
            fetchReservation(busMode, this.reservationId)
        }
    }

    /** ncModeDemand: the page shows the reservation's confirmation page. */
    fun updateDemandUrl(reservationId: String, masterBookingServiceId: Int) {
        StringUpdateTask(this, reservationId, busModeValue, 0).run()
    }

    /** ncSetBusMode: the bus mode goes to the map. */
    fun refreshUrlString(mode: Int) = StatusRefreshTask(this, mode).run()

    fun setBusStop(name: String) = WebScriptRunnable(this, name, 3).run()

    fun setSelectColumn(type: String) = WebScriptRunnable(this, type, 4).run()

    fun setPostData(post: String) = WebScriptRunnable(this, post, 5).run()

    fun setPickupDropoff(location: String) = WebScriptRunnable(this, location, 6).run()

    fun handleErrorE00000001() = WebActions(this, 2).run()

    fun handleErrorE00000003() = WebActions(this, 4).run()

    fun handleErrorE00000005() = WebActions(this, 3).run()

    fun handleErrorE00000013() = WebActions(this, 5).run()

    fun handleErrorE00000023() = WebActions(this, 6).run()

    companion object {
        const val defaultIndex = 0
        const val INITIAL = 0
        const val RECOMMEND = 5
    }
}
