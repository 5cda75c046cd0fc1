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
import app.api.callback.ServiceType
import app.api.callback.SimpleCallHandler
import app.dialog.BaseFragment2
import app.home.HomeTopViewModel
import app.ticket.NotificationAlarmAction
import app.ticket.ui.ShotlResponseHandler
import app.ui.binding.BottomSheetBaseBinding

import jp.elvorio.emot.R
import jp.elvorio.emot.model.demand.BusMode
import jp.elvorio.emot.ui.ticket.TicketViewModel

import timber.log.Timber

/**
 * The fragment is the Runnable of its own worker thread, which polls the reservation while running
 * is true.
 */
class DemandWebViewFragment : BaseFragment2(), Runnable {
    private lateinit var binding: BottomSheetBaseBinding
    private lateinit var webView: WebView
    private var dataSource: UserManager2? = null
    private var accToken: BookingRequest? = null
    var accessToken = ""
    private val shotlToken = ""
    /**
     * Bound to the main looper, so the posted script and status tasks run on the UI thread rather
     * than on the worker or network threads.
     */
    val handler = Handler(Looper.getMainLooper())
    private var worker = Thread(this)
    private var reservationId = ""
    var idleMode = true
    private var running = false
    private var state = INITIAL
    private var busMode = 0
    private var busModeValue: Int

    private var pageLoaded = false


    val demandViewModel: DemandViewModel by activityViewModels()
    val reservationViewModel: WebViewModel by activityViewModels()
    private val searchViewModel: HomeTopViewModel by activityViewModels()
    private val ticketViewModel: TicketViewModel by activityViewModels()

    private fun fetchReservation(busMode: Int, reservationId: String) {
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
                request.executor.enqueue(SimpleCallHandler(api, "Bearer $accessToken", request, reservationId, handlerCallback))
            } else {
                if (busMode == BusMode.SHOTL.value) {
                    val request = BookingRequest.getInstance(requireActivity())
                    val handlerCallback = ShotlResponseHandler(this, reservationId, busMode, 5)
                    Timber.d("getReservations")
                    val api = BookingRequest.createRetrofit(ServiceType.WRAPPER).create(RideApi::class.java)
                    request.executor.enqueue(NotificationAlarmAction(api, "Bearer $shotlToken", request, reservationId, handlerCallback))
                }
            }
        }
    }

    fun postDemandResult(busMode: Int) {
        // Nothing is posted before the fragment is attached and the page has loaded. Results that
        // arrive earlier are dropped.
        if (isAdded && pageLoaded) {
            handler.post(StatusRefreshTask(busMode, this))
        }
    }

    private fun loadDemandUrl(busMode: Int, reservationId: String) {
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

        ticketViewModel.pageState.observe(
            viewLifecycleOwner
        ) { loadDemandUrl(it.busMode, it.reservationId) }

        demandViewModel.recommendState.observe(
            viewLifecycleOwner
        ) { fetchReservation(it.busMode, it.reservationId) }

        demandViewModel.errorState.observe(viewLifecycleOwner) {
            reservationViewModel.recommendRestart()
        }

        demandViewModel.resultState.observe(
            viewLifecycleOwner
        ) { postDemandResult(it) }

        searchViewModel.flagState.observe(
            this.getViewLifecycleOwner()
        ) { searchViewModel.flag.set(false) }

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
                        fetchReservation(busMode, reservationId)
                    }
                    // Polls every 60 s when idle and every 10 s when DemandResponseHandler finds a
                    // pickup 1 to 10 minutes away.
                    if (idleMode) Thread.sleep(60000) else Thread.sleep(10000)
                }
            }
        } catch (unused: Exception) {
        }
    }

    companion object {
        const val INITIAL = 0
        const val RECOMMEND = 5
    }
}
