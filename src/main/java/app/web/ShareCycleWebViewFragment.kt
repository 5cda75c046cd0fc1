/*
 * Hosts a WebView for share-cycle pages and bridges it to view models shared with the host
 * activity. onCreateView must run first to set binding and webView. onViewCreated then fetches the
 * shared SearchViewModel and subscribes, for the view's lifetime, to messages, booking JSON, URL
 * events, tagged results and deep-link URIs. Work that touches sharedViewModel goes through one
 * main-thread Handler.
 */
package app.web

import android.content.ActivityNotFoundException
import android.content.Intent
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import api.UserManager2
import app.api.callback.BookingRequest
import app.dialog.BaseFragment2
import app.home.HomeTopViewModel
import app.map.bridge.FavoriteViewModel
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel
import jp.elvorio.emot.R
import app.ui.binding.LinearWebViewBinding
import org.json.JSONObject
import timber.log.Timber

/**
 * シェアサイクルのWebViewを表示するクラス
 */
class ShareCycleWebViewFragment : BaseFragment2() {

    lateinit var binding: LinearWebViewBinding
    lateinit var webView: WebView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding and webView are lateinit and are set only here, so reloadPage and
        // observeWebViewUrl must run after onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_cycle_web_view, container, false)
        webView = binding.webView
        return binding.root
    }

    /**
     * These are scoped to the host activity, so other fragments of that activity see the same
     * instances. navViewModel alone is scoped to this fragment.
     */
    val webViewModel: TicketStateViewModel by activityViewModels()
    val eventViewModel: MapViewModel by activityViewModels()
    private val ticketStoreViewModel: HomeTopViewModel by activityViewModels()

    // favorite
    val favoriteViewModel: FavoriteViewModel by activityViewModels()

    // deeplink
    val navViewModel: DeepLinkViewModel by viewModels()

    @JvmField var shareRepository: UserManager2? = null
    @JvmField var bookingRequest: BookingRequest? = null

    private var sharedViewModel: SearchViewModel? = null

    /**
     * The pageLoaded observer sets this, and this class never clears it. Until it is set,
     * URL-change events are ignored.
     */
    @JvmField var isLoaded = false

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    fun dispatchMessage(message: String) {
        Timber.d("dispatchMessage")
        // Posting through the main-looper handler lets callers on any thread use this method. The
        // update runs later on the main thread and does nothing if sharedViewModel is still null
        // at that point.
        mainHandler.post {
            sharedViewModel?.setPassedFragmentMessage("message", message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = SearchListViewModelFactory(requireActivity().application)
        // The instance comes from the activity's store with a SearchListViewModelFactory, so it is
        // shared across the activity.
        sharedViewModel = ViewModelProvider(requireActivity(), factory).get(SearchViewModel::class.java)

        webViewModel.message.observe(viewLifecycleOwner) {
            dispatchMessage(it)
        }

        webViewModel.bookingJson.observe(viewLifecycleOwner) { json: JSONObject? ->
            Timber.d("bookingJson: $json")
            mainHandler.post {
                // drawBookingFromHistory receives the value even when it is null. Only
                // chooseAppAction is skipped for null JSON.
                sharedViewModel?.drawBookingFromHistory(json)
                sharedViewModel?.let { viewModel ->
                    if (json == null) return@post
                    val repository = Repositories2(requireActivity(), viewModel.checkoutRepository)
                    viewModel.chooseAppAction(json, repository)
                }
            }
        }

        eventViewModel.urlChanged.observe(
            viewLifecycleOwner,
            this::observerEventGetChangedUrl
        )

        ticketStoreViewModel.openTicketStore.observe(viewLifecycleOwner) {
            // A new TaggedObserver with tag 2 is created for each emitted value and is given that
            // value directly.
            TaggedObserver(this, 2).onChanged(it)
        }
        // The map's share-cycle info, the place drawer's open flag, the port on entering the mode,
        // and an error elsewhere that asks the page to reload.
        webViewModel.shareInfoResult.observe(viewLifecycleOwner, TaggedObserver(this, 0))
        eventViewModel.placeResult.observe(viewLifecycleOwner, TaggedObserver(this, 1))
        ticketStoreViewModel.shareCycleFilter.observe(viewLifecycleOwner, TaggedObserver(this, 3))
        eventViewModel.errorResult.observe(viewLifecycleOwner, TaggedObserver(this, 4))

        eventViewModel.webViewUrl.observe(
            viewLifecycleOwner,
            this::observeWebViewUrl)

        eventViewModel.pageLoaded.observe(viewLifecycleOwner) {
            isLoaded = true
        }

        binding.container.setOnTouchListener(SwipeCallback(this, requireActivity()))

        navViewModel.openUri.observe(viewLifecycleOwner) {
            Timber.d("openUri")
            // If no activity handles the URI, the code tries the store app's market link first and
            // then the store's web page.
            try {
                val intent = Intent(Intent.ACTION_VIEW, it)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val context = requireActivity()
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.rideapp")))
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.rideapp")))
                }
            }
        }
    }

    private fun observerEventGetChangedUrl(event: Unit) {
        // URL changes that arrive before the page reports that it has loaded are dropped, not
        // queued.
        if (isLoaded.not()) return
        eventViewModel.getWebViewUrl()
    }

    private fun observeWebViewUrl(url: String) {
        webView.loadUrl(url)
    }

    fun reloadPage() = webView.reload()

    /** The place the page reports ({"Station":{"Name":...}}) names the home drawer's place. */
    fun applyPlaceInfo(obj: String) {
        // JSONObject parses on the calling thread, so malformed text throws JSONException to the
        // caller before anything is posted.
        mainHandler.post(UiTaskRunnable(this, JSONObject(obj), 2))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
