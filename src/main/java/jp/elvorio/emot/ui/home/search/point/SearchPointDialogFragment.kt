package jp.elvorio.emot.ui.home.search.point

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import app.logging.LoggerHolder
import app.map.bridge.FavoriteViewModel
import app.preferences.PreferenceStore
import me.SubscriptionRegistry
import app.search.SearchPointAdapter
import app.search.SearchTicketAdapter
import app.search2.SearchViewModel
import app.session.SessionHolder
import app.ui.binding.PointSearchBaseBinding
import app.disposables.Disposable
import java.util.concurrent.TimeUnit
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet

/**
 * Full-screen search dialog. Typed text feeds a debounced stream that searches favorite points and
 * romance car stations. Results and history are shown in four list adapters.
 */
class SearchPointDialogFragment : BaseDialogFragment() {
    private var retryCount: Int = 0
    private var subscription: Disposable? = null
    private val compositeDisposable = SubscriptionRegistry<String>()
    private var uuid: String? = null

    private val searchViewModel: SearchViewModel by activityViewModels()
    val pointViewModel: FavoriteViewModel by activityViewModels()

    private lateinit var showSearchPointsAdapter: SearchPointAdapter
    private lateinit var showSearchTicketsAdapter: SearchTicketAdapter
    private lateinit var showHistoryPointsAdapter: SearchPointAdapter
    private lateinit var showHistoryTicketsAdapter: SearchTicketAdapter

    lateinit var binding: PointSearchBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreenStyle(R.style.FullScreenDialogStyle)
        retryCount = 0
        // Subscribed once in onCreate and disposed in onDestroy, so it outlives view recreation.
        // Identical consecutive text is dropped, and a value fires only after 500 ms without a new
        // one. For example, typing "a" then "b" within 500 ms runs one search.
        subscription = compositeDisposable
            .distinctUntilChanged()
            .debounce(DEBOUNCE_DELAY, TimeUnit.MILLISECONDS)
            .subscribe {
                LoggerHolder.logger.log()
                if (binding.editTextInputPoint.containsBlankCharacter()) {//スペースしかなければ実行しない
                    return@subscribe
                }
                // Both searches read the field's current trimmed text, not the emitted value.
                searchViewModel.fetchFavoritePoints(uuid, binding.editTextInputPoint.getStringAndTrim())
                searchViewModel.searchAllBelteNoStation(binding.editTextInputPoint.getStringAndTrim())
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
        subscription?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing passes empty models to thirdLiveData and firstLiveData through g before the
        // next view attaches observers.
        unsubscribe()
        clearHistory()
        clearSearchResults()
    }

    override fun onResume() {
        super.onResume()
        binding.editTextInputPoint.requestFocus()
        showKeyboard(binding.editTextInputPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uuid may be null and is passed to fetchFavoritePoints as it stands.
        uuid = PreferenceStore(requireActivity().applicationContext).getString("uuid")
        showHistoryPointsAdapter = SearchPointAdapter(requireContext(), historyPoints)
        showHistoryTicketsAdapter = SearchTicketAdapter(requireContext(), historyTickets)
        binding.historyPointList.adapter = showHistoryPointsAdapter
        binding.historyTicketList.adapter = showHistoryTicketsAdapter
        loadSession()
        binding.historyPointList.setOnItemClickListener { _, _, _, _ ->
        }
        binding.historyTicketList.setOnItemClickListener { _, _, _, _ ->
        }
        showSearchPointsAdapter = SearchPointAdapter(requireContext(), searchPoints)
        showSearchTicketsAdapter = SearchTicketAdapter(requireContext(), searchTickets)
        binding.resultPointList.adapter = showSearchPointsAdapter
        binding.resultTicketList.adapter = showSearchTicketsAdapter
        binding.resultPointList.setOnItemClickListener { _, _, _, _ ->
        }
        binding.resultTicketList.setOnItemClickListener { _, _, _, _ ->
        }
        binding.setTicketVisible(true)
        binding.setPointVisible(true)
        binding.clearButton.setOnClickListener {
            // Setting empty text triggers the text listener, which clears results and emits "" to
            // the stream.
            binding.editTextInputPoint.setText("")
        }
        binding.ticketTitle.setOnClickListener {
            binding.setTicketVisible(!binding.getTicketVisible())
        }
        // Any scroll of either list brings the keyboard back.
        binding.historyScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            showKeyboard(binding.editTextInputPoint)
        }
        binding.pointTitle.setOnClickListener {
            binding.setPointVisible(!binding.getPointVisible())
        }
        binding.resultScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            showKeyboard(binding.editTextInputPoint)
        }
        // Results are cleared and both sections reopened on every keystroke, so stale results
        // disappear at once while the search waits out the debounce.
        binding.editTextInputPoint.addTextChangedListener {
            binding.resultTicketList.setSelection(0)
            binding.resultPointList.setSelection(0)
            clearSearchResults()
            binding.setPointVisible(true)
            binding.setTicketVisible(true)
            compositeDisposable.onNext(it.toString())
        }
        searchViewModel.firstLiveData.observe(viewLifecycleOwner) {
            LoggerHolder.logger.log()
            // Results are appended, not replaced. Only the text listener and onDestroyView empty
            // the lists.
            searchPointsCache.addAll(it!!.data)
            showSearchPointsAdapter.notifyDataSetChanged()
        }
        searchViewModel.secondLiveData.observe(viewLifecycleOwner) {
            LoggerHolder.logger.log()
            searchTicketsCache.addAll(it!!.data)
            showSearchTicketsAdapter.notifyDataSetChanged()
        }
        searchViewModel.thirdLiveData.observe(viewLifecycleOwner) {
            //検索履歴のAPI
        }
    }

    fun loadSession() {
        LoggerHolder.logger.log()
        val activity = requireActivity()
        SessionHolder.client.requestSession(activity).addListener {
            LoggerHolder.logger.log()
        }
    }

    /**
     * 履歴のリセット
     */
    private fun clearHistory() {
        historyPointsCache.clear()
        historyPoints.clear()
        historyTicketsCache.clear()
        historyTickets.clear()
        searchViewModel.thirdLiveData.g(SearchHistoryModel())
        // Notifications are posted to the main looper, so they run after the current callback
        // returns rather than inside it.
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
        searchViewModel.firstLiveData.g(PointLightResultSet())
        handler.post {
            showSearchPointsAdapter.notifyDataSetChanged()
            showSearchTicketsAdapter.notifyDataSetChanged()
        }
    }

    private companion object {
        const val DEBOUNCE_DELAY: Long = 500 // 遅延時間をミリ秒単位で
    }


    private val systemViewModel: SystemViewModel by activityViewModels()
    private val historyPointsCache: ArrayList<Any> = arrayListOf()
    private val historyTicketsCache: ArrayList<Any> = arrayListOf()
    private val historyPoints: ArrayList<Any> = arrayListOf()
    private val historyTickets: ArrayList<Any> = arrayListOf()
    private val searchPointsCache: ArrayList<Any> = arrayListOf()
    private val searchTicketsCache: ArrayList<Any> = arrayListOf()
    private val searchPoints: ArrayList<Any> = arrayListOf()
    private val searchTickets: ArrayList<Any> = arrayListOf()

    private val handler: Handler = Handler(Looper.getMainLooper())
}
