/*
 * Hosts a WebView screen whose activity-scoped streams go to two handler types.
 * QuadLiveDataViewModel's loading and error streams go through ObserverCallback to a
 * JsonResultHandler in mode 0 or 1. That handler logs the value and posts follow-up work to this
 * fragment's mainHandler, so the handler is state shared with JsonResultHandler. The
 * CarshareViewModel result and HomeTopViewModel toggleState streams go to WebViewLoadObserver with
 * indexes 0 and 1. Observers are tied to the view lifecycle.
 */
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
import app.navigation.ObserverCallback
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel
import app.ui.binding.WebLayoutBinding
import jp.elvorio.emot.R

class CarShareWebFragment : BaseFragment2() {
    lateinit var binding: WebLayoutBinding
    lateinit var webView: WebView
    @JvmField var userManager: UserManager2? = null
    @JvmField var bookingRequest: BookingRequest? = null

    /**
     * lateinit: reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchListViewModel: SearchViewModel


    val webViewModel: QuadLiveDataViewModel by activityViewModels()
    val routeViewModel: CarshareViewModel by activityViewModels()
    private val appViewModel: HomeTopViewModel by activityViewModels()
    @JvmField val headerViewModel = ViewModelLazy(FavoriteViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })


    @JvmField var loaded = false
    companion object {
        const val NONE = 0

    }

    /**
     * JsonResultHandler posts CarShareRunnable and WebScriptTask through this handler, so they run
     * on the main thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before any use of webView or binding, since both are lateinit.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_share_web_view, container, false)
        webView = binding.webView // ここで初めてViewが生成された後に代入される

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        searchListViewModel = ViewModelProvider(
            requireActivity(),
            SearchListViewModelFactory(requireActivity().application)
        )[SearchViewModel::class.java]

        // The JsonResultHandler mode picks its branch. With NONE (0), the handler logs and posts
        // CarShareRunnable(owner, 5). With NONE + 1, it logs and posts a WebScriptTask that
        // carries the received value. The handler casts whatever it receives to JSONObject?, so a
        // non-null value of another type throws ClassCastException.
        webViewModel.loading.observe(viewLifecycleOwner, ObserverCallback(
                6,
                JsonResultHandler(
                        this,
                        NONE
                )
        ))
        webViewModel.error.observe(viewLifecycleOwner, ObserverCallback(
                6,
                JsonResultHandler(
                        this,
                        NONE + 1
                )
        ))
        // Numbering starts again at NONE for WebViewLoadObserver and is separate from the
        // JsonResultHandler modes above. result gets 0 and toggleState gets 1.
        routeViewModel.result.observe(viewLifecycleOwner, WebViewLoadObserver(
                this,
                NONE
        ))
        appViewModel.toggleState.observe(viewLifecycleOwner, WebViewLoadObserver(
                this,
                NONE + 1
        ))

        val swipeToCloseListener = SwipeCallback(this, requireActivity())
        // Here the swipe listener goes on bottomSheet, not on the root.
        binding.bottomSheet.setOnTouchListener(swipeToCloseListener)
    }

    /**
     * Valid only after onCreateView has assigned webView.
     */
    fun reload() = webView.reload()
}
