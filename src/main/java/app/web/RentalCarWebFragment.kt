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
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import api.UserManager2
import app.api.callback.BookingRequest
import app.dialog.BaseFragment2
import app.home.HomeTopViewModel
import app.map.bridge.FavoriteViewModel
import app.search.SearchListViewModelFactory
import app.ui.binding.BottomSheetWebBaseBinding
import jp.elvorio.emot.R

/**
 * The unqualified name SearchViewModel in this file is not imported. It resolves within app.web,
 * which is why searchListViewModel spells out app.search.SearchViewModel.
 */
class RentalCarWebFragment : BaseFragment2() {
    lateinit var binding: BottomSheetWebBaseBinding
    lateinit var webView: WebView
    @JvmField var userManager: UserManager2? = null
    @JvmField var bookingRequest: BookingRequest? = null

    @JvmField var searchListViewModel: app.search.SearchViewModel? = null

    /**
     * CarShareStateViewModel and app.web's SearchViewModel are shared with other fragments of the
     * same activity.
     */
    val webViewModel: CarShareStateViewModel by activityViewModels()
    val routeViewModel: SearchViewModel by activityViewModels()
    /**
     * Resolved only when value is first read. The read in onViewCreated creates or fetches the
     * activity's HomeTopViewModel.
     */
    @JvmField val appViewModel = ViewModelLazy(HomeTopViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
    @JvmField val headerViewModel = ViewModelLazy(FavoriteViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    @JvmField var initialized = false
    companion object {
        const val NONE = 0
        /**
         * REQUEST_CODE and NONE are both 0.
         */
        const val REQUEST_CODE = 0
    }

    /**
     * Runs posted work on the main thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both binding and webView are lateinit, so reading either before this line throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rental_car_web_view, container, false)
        webView = binding.webView // ここで初めてViewが生成された後に代入される

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A different type from routeViewModel. This one is app.search's SearchViewModel, shared
        // across the activity and created through the factory on first request.
        searchListViewModel = ViewModelProvider(
            requireActivity(),
            SearchListViewModelFactory(requireActivity().application)
        )[app.search.SearchViewModel::class.java]

        // WebStateObserver indexes run 0, 1, 2 across loading, searchResult and modeState; each
        // must stay distinct.
        webViewModel.loading.observe(viewLifecycleOwner, WebStateObserver(
                this,
                NONE
        ))
        routeViewModel.searchResult.observe(viewLifecycleOwner, WebStateObserver(
                this,
                NONE + 1
        ))
        // Reading value here is the first access in this class, so the HomeTopViewModel lookup
        // happens now.
        appViewModel.value.modeState.observe(viewLifecycleOwner, WebStateObserver(
                this,
                NONE + 2
        ))

        val swipeToCloseListener = SwipeCallback(this, requireActivity())
        // The swipe listener goes on contentLayout.
        binding.contentLayout.setOnTouchListener(swipeToCloseListener)
    }

    /**
     * Valid only after onCreateView has assigned webView.
     */
    fun refresh() = webView.reload()
}
