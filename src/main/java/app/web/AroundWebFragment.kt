/*
 * Inflates a web-view layout, keeps its WebView for reloads, and connects four activity-scoped
 * LiveData streams to FragmentObserver instances that differ only by an integer index. Each
 * observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed. The view
 * models are scoped to the activity and outlive this fragment. onCreateView must run before
 * reloadPage, because that is where webView is assigned.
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
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel
import app.ui.binding.LinearWebViewBaseBinding
import jp.elvorio.emot.R

class AroundWebFragment : BaseFragment2() {
    lateinit var binding: LinearWebViewBaseBinding
    lateinit var webView: WebView
    @JvmField var userManager: UserManager2? = null
    @JvmField var bookingRequest: BookingRequest? = null

    @JvmField var searchListViewModel: SearchViewModel? = null

    /**
     * activityViewModels returns the instance held by the host activity, so any fragment of that
     * activity can change the state observed below.
     */
    val webViewModel: PlaceViewModel by activityViewModels()
    val routeViewModel: RouteViewModel by activityViewModels()
    private val appViewModel: HomeTopViewModel by activityViewModels()
    /**
     * ViewModelLazy looks up FavoriteViewModel in the activity's store only when value is first
     * read. A read before the fragment is attached throws from requireActivity.
     */
    @JvmField val headerViewModel = ViewModelLazy(FavoriteViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    @JvmField var initialized = false
    companion object {
        const val NONE = 0

    }

    /**
     * Work posted to this handler runs on the UI thread, whatever thread posts it.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_around_web_view, container, false)
        webView = binding.webView // ここで初めてViewが生成された後に代入される

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The provider is keyed to the activity, so every fragment of that activity that asks gets
        // the same SearchViewModel. The factory is used only to create the first instance.
        searchListViewModel = ViewModelProvider(
            requireActivity(),
            SearchListViewModelFactory(requireActivity().application)
        )[SearchViewModel::class.java]

        // Index mapping used here: nameResult 0, latLngResult 1, routeResult 2, pinnedState 3
        // (NONE plus offset).
        webViewModel.nameResult.observe(viewLifecycleOwner, FragmentObserver(
                this,
                NONE,
            ))
        webViewModel.latLngResult.observe(viewLifecycleOwner, FragmentObserver(
                this,
                NONE + 1,
            ))
        routeViewModel.routeResult.observe(viewLifecycleOwner, FragmentObserver(
                this,
                NONE + 2,
            ))
        appViewModel.pinnedState.observe(viewLifecycleOwner, FragmentObserver(
                this,
                NONE + 3,
            ))

        // Set after the observers. SwipeCallback gets the fragment and its activity, and
        // requireActivity throws if the fragment is detached.
        val swipeToCloseListener = SwipeCallback(this, requireActivity())
        binding.container.setOnTouchListener(swipeToCloseListener)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned
     * webView.
     */
    fun reloadPage() = webView.reload()
}
