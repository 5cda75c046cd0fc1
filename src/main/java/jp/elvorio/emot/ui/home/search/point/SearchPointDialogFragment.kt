/*
 * Searches as the user types: each text change clears the shown results and pushes the text into a
 * PublishSubject. Its single subscription, made in onCreate and disposed in onDestroy, waits for a
 * pause and then starts a point search and a word search on the main thread. Answers arrive
 * through SearchViewModel LiveData, which SearchPointObserver instances watch for the view's
 * lifetime. Each result kind has a cache list and a shown list. The adapters wrap the shown lists,
 * and the clear methods empty both lists and then notify the adapters.
 */
package jp.elvorio.emot.ui.home.search.point

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.api.callback.BookingRequest
import app.dialog.BaseDialogFragment
import app.logging.LoggerHolder
import app.map.bridge.FavoriteViewModel
import app.search.SearchPointAdapter
import app.search.SearchTicketAdapter
import app.search2.SearchItemClickListener
import app.search2.SearchPointDialogClickListener
import app.search2.SearchPointErrorCallback
import app.search2.SearchPointObserver
import app.search2.SearchPointScrollListener
import app.search2.SearchViewModel
import app.ui.binding.PointSearchBaseBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel
import jp.elvorio.maasjapan.model.search.point.SearchPointResult
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook
import preference.PreferenceStore

/**
 * Full-screen search dialog. Typed text feeds a debounced stream that searches points (stations
 * and places) and tickets. Results and history are shown in four list adapters.
 */
class SearchPointDialogFragment : BaseDialogFragment() {
    /**
     * Reset only in onCreate, so the count lasts as long as the fragment, not its view.
     */
    @JvmField
    var retryCount: Int = 0
    private var subscription: Disposable? = null
    /**
     * Despite its name, this is a subject of raw field text, not a disposable container.
     */
    private val compositeDisposable = PublishSubject.create<String>()
    @JvmField
    var uuid: String? = null

    val searchViewModel: SearchViewModel by activityViewModels()
    val pointViewModel: FavoriteViewModel by activityViewModels()
    val systemViewModel: SystemViewModel by activityViewModels()

    lateinit var showSearchPointsAdapter: SearchPointAdapter
    lateinit var showSearchTicketsAdapter: SearchTicketAdapter
    lateinit var showHistoryPointsAdapter: SearchPointAdapter
    lateinit var showHistoryTicketsAdapter: SearchTicketAdapter

    lateinit var binding: PointSearchBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        retryCount = 0
        // distinctUntilChanged drops repeats of the same text, and debounce emits only after 500
        // ms without new text. Example: typing a, ab and abc 200 ms apart gives one search, 500 ms
        // after abc.
        subscription = compositeDisposable
            .distinctUntilChanged()
            .debounce(DEBOUNCE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe {
                // the debounce timer thread hands the search to the main thread
                handler.post {
                    LoggerHolder.logger.log()
                    val word = binding.editText.text.toString().trim()
                    if (word.isBlank()) {//スペースしかなければ実行しない
                        return@post
                    }
                    // Both searches read the field's current trimmed text, not the emitted value.
                    // Each point search raises retryCount, so only the answer to the last one is shown.
                    val request = BookingRequest.getInstance(requireActivity())
                    retryCount++
                    request.searchPointLight(word, uuid ?: "", SearchPointErrorCallback(this, 1))
                    request.searchWord(word, uuid ?: "", SearchPointErrorCallback(this, 2))
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_point, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here, not in onDestroyView, because the subscription was made in onCreate and
        // serves every view this fragment creates.
        subscription?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing passes empty models to thirdLiveData and firstLiveData before the next view
        // attaches observers.
        clearHistory()
        clearSearchResults()
    }

    override fun onResume() {
        super.onResume()
        // Each resume focuses the field and asks for the keyboard again.
        binding.editText.requestFocus()
        showKeyboard(binding.editText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uuid may be null; the searches then send an empty session token.
        uuid = PreferenceStore(requireActivity().applicationContext).getString("uuid")
        showHistoryPointsAdapter = SearchPointAdapter(requireContext(), historyPoints)
        showHistoryTicketsAdapter = SearchTicketAdapter(requireContext(), historyTickets)
        binding.historyPointList.adapter = showHistoryPointsAdapter
        binding.historyTicketList.adapter = showHistoryTicketsAdapter
        // The history request starts before thirdLiveData is observed at the end of this method;
        // LiveData hands a new observer its latest value, so an answer set earlier still reaches
        // the view.
        observeSession()
        // The second argument tells the shared listener which list it serves: 0 and 1 are results,
        // 2 and 3 are history.
        binding.historyPointList.onItemClickListener = SearchItemClickListener(this, 2)
        binding.historyTicketList.onItemClickListener = SearchItemClickListener(this, 3)
        showSearchPointsAdapter = SearchPointAdapter(requireContext(), searchPoints)
        showSearchTicketsAdapter = SearchTicketAdapter(requireContext(), searchTickets)
        binding.resultPointList.adapter = showSearchPointsAdapter
        binding.resultTicketList.adapter = showSearchTicketsAdapter
        binding.resultPointList.onItemClickListener = SearchItemClickListener(this, 0)
        binding.resultTicketList.onItemClickListener = SearchItemClickListener(this, 1)
        binding.setTicketVisible(true)
        binding.setPointVisible(true)
        // the back button closes; the two titles show every history entry or every point
        binding.clearButton.setOnClickListener(SearchPointDialogClickListener(this, 0))
        binding.ticketTitle.setOnClickListener(SearchPointDialogClickListener(this, 1))
        binding.pointTitle.setOnClickListener(SearchPointDialogClickListener(this, 2))
        // Any scroll of either list brings the keyboard back; at its end, its tickets show in full.
        binding.historyScrollView.setOnScrollChangeListener { v, _, _, _, _ ->
            showKeyboard(binding.editText)
            // canScrollVertically(1) is false once the view cannot scroll further down.
            if (!v.canScrollVertically(1)) SearchPointScrollListener(this, 0).h(binding.historyScrollView)
        }
        binding.resultScrollView.setOnScrollChangeListener { v, _, _, _, _ ->
            showKeyboard(binding.editText)
            if (!v.canScrollVertically(1)) SearchPointScrollListener(this, 1).h(binding.resultScrollView)
        }
        binding.editText.addTextChangedListener {
            // Every change, including deleting back to empty, scrolls both result lists to the top
            // and clears old results at once, so stale hits are not shown during the debounce
            // wait.
            binding.resultTicketList.setSelection(0)
            binding.resultPointList.setSelection(0)
            clearSearchResults()
            binding.setPointVisible(true)
            binding.setTicketVisible(true)
            // The results take the history's place while the field holds a word.
            binding.setResultShown(!it.isNullOrBlank())
            compositeDisposable.onNext(it.toString())
        }
        // The observer indices 0, 1 and 2 match first, second and third LiveData.
        searchViewModel.firstLiveData.observe(viewLifecycleOwner, SearchPointObserver(this, 0))
        searchViewModel.secondLiveData.observe(viewLifecycleOwner, SearchPointObserver(this, 1))
        //検索履歴のAPI
        searchViewModel.thirdLiveData.observe(viewLifecycleOwner, SearchPointObserver(this, 2))
    }

    /**
     * Loads the search history; its answer reaches thirdLiveData. Also run after a history entry
     * was removed.
     */
    fun observeSession() {
        LoggerHolder.logger.log()
        // Callback index 0 is the history request; 1 and 2 are the point and word searches.
        BookingRequest.getInstance(requireActivity()).loadHistory(SearchPointErrorCallback(this, 0))
    }

    /** Hides the keyboard before the dialog closes. */
    fun prepareClose() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a request; the system may leave the keyboard hidden.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 履歴のリセット
     */
    private fun clearHistory() {
        // Caches and shown lists are cleared together so they stay in step; the adapter refresh is
        // posted to run after the current main-thread work.
        historyPointsCache.clear()
        historyPoints.clear()
        historyTicketsCache.clear()
        historyTickets.clear()
        searchViewModel.thirdLiveData.value = SearchHistoryModel()
        handler.post {
            showHistoryPointsAdapter.notifyDataSetChanged()
            showHistoryTicketsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 検索結果のリセット
     */
    private fun clearSearchResults() {
        searchPointsCache.clear()
        searchPoints.clear()
        searchTicketsCache.clear()
        searchTickets.clear()
        searchViewModel.firstLiveData.value = PointLightResultSet()
        handler.post {
            showSearchPointsAdapter.notifyDataSetChanged()
            showSearchTicketsAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEBOUNCE_DELAY: Long = 500 // 遅延時間をミリ秒単位で
    }

    /**
     * The adapters are built on the shown lists only (historyPoints, historyTickets, searchPoints,
     * searchTickets); the cache lists stand beside them and are emptied with them.
     */
    @JvmField
    val historyPointsCache: ArrayList<SearchPointResult> = arrayListOf()
    @JvmField
    val historyTicketsCache: ArrayList<SearchWordMasterBook> = arrayListOf()
    @JvmField
    val historyPoints: ArrayList<SearchPointResult> = arrayListOf()
    @JvmField
    val historyTickets: ArrayList<SearchWordMasterBook> = arrayListOf()
    @JvmField
    val searchPointsCache: ArrayList<SearchPointResult> = arrayListOf()
    @JvmField
    val searchTicketsCache: ArrayList<SearchWordMasterBook> = arrayListOf()
    @JvmField
    val searchPoints: ArrayList<SearchPointResult> = arrayListOf()
    @JvmField
    val searchTickets: ArrayList<SearchWordMasterBook> = arrayListOf()

    /**
     * Runs the debounced search and the adapter refreshes on the main thread.
     */
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
}
