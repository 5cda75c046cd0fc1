package app.web

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import api.UserManager2
import app.api.callback.BookingRequest
import app.dialog.BaseFragment2
import app.home.HomeTopViewModel
import app.map.bridge.FavoriteViewModel
import app.navigation.ObserverCallback
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel
import app.ui.binding.BottomSheetWebBaseBinding
import jp.elvorio.emot.R

class RentalCarWebFragment : BaseFragment2() {
    lateinit var binding: BottomSheetWebBaseBinding
    lateinit var webView: WebView
    private var userManager: UserManager2? = null
    private var bookingRequest: BookingRequest? = null

    private lateinit var activityViewModel: SearchViewModel

    private val webViewModel: CarShareStateViewModel by activityViewModels()
    private val routeViewModel: RentalCarRouteViewModel by activityViewModels()
    private val appViewModel: HomeTopViewModel by activityViewModels()
    private val headerViewModel: FavoriteViewModel by activityViewModels()

    var loaded = false
    companion object {
        const val NONE = 0

    }

    /**
     * Posting through this handler keeps any WebView work on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rental_car_web_view, container, false)
        webView = binding.webView // ここで初めてViewが生成された後に代入される

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Activity-scoped, so other fragments of the same activity share this instance.
        activityViewModel = ViewModelProvider(
            requireActivity(),
            SearchListViewModelFactory(requireActivity().application)
        )[SearchViewModel::class.java]

        // WebStateObserver indexes run 0, 1, 2 across loading, searchResult and modeState; each
        // must stay distinct. Errors go instead through WebErrorHandler, whose arguments come as
        // index then fragment, the reverse of the observers.
        webViewModel.loading.observe(viewLifecycleOwner, WebStateObserver(
                this,
                NONE
        ))
        webViewModel.error.observe(viewLifecycleOwner, ObserverCallback(
                8,
                WebErrorHandler(
                        NONE,
                        this
                )
        ))
        routeViewModel.searchResult.observe(viewLifecycleOwner, WebStateObserver(
                this,
                NONE + 1
        ))
        appViewModel.modeState.observe(viewLifecycleOwner, WebStateObserver(
                this,
                NONE + 2
        ))

        // Swipes are detected on contentLayout, not on the WebView.
        val swipeToCloseListener = SwipeCallback(this, requireActivity())
        binding.contentLayout.setOnTouchListener(swipeToCloseListener)
    }
}
