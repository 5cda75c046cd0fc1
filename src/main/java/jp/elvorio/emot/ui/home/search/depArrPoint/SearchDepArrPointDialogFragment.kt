package jp.elvorio.emot.ui.home.search.depArrPoint

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import app.dialog.BaseDialogFragment
import common.onClick
import databinding.FragmentSearchDepArrPointBinding
import i9.e_2
import app.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.emot.model.search.DepArrPoint
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel
import jp.elvorio.maasjapan.model.search.point.PointType
import jp.elvorio.maasjapan.model.search.point.SearchPointResult
import jp.elvorio.maasjapan.model.search.point.detail.PointDetailResultSet
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet
import location.LocationSettings
import map.MapViewModel
import preference.PreferenceStore
import search.SearchViewModel
import searchlist.SearchListViewModel
import app.search.SearchListViewModelFactory
import app.search.SearchPointAdapter
import app.snackbar.SnackbarStyle
import timber.log.Timber

/**
 * Dialog for entering the departure or arrival point of a search
 */
class SearchDepArrPointDialogFragment : BaseDialogFragment() {
    /**
     * Read lazily from the navigation arguments; isDepartPoint decides the pin image and whether
     * the chosen point becomes the departure or the arrival.
     */
    private val navArgs: SearchDepArrPointDialogFragmentArgs by navArgs()
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val systemViewModel: SystemViewModel by activityViewModels()
    private val mapViewModel: MapViewModel by activityViewModels()
    private lateinit var searchListViewModel: SearchListViewModel
    /**
     * Each text change is pushed here, and the pipeline built in onCreate turns it into searches.
     */
    private val searchWordSubject = PublishSubject.create<String>()
    /**
     * historyPoints and lightPoints are indexed by list click position while the adapters show
     * historyItems and lightItems, so each pair must keep the same length and order.
     */
    private val historyPoints = ArrayList<SearchPointResult>()
    private val historyItems = ArrayList<DepArrPoint>()
    private val lightPoints = ArrayList<SearchPointResult>()
    private val lightItems = ArrayList<DepArrPoint>()

    private var historyAdapter: SearchPointAdapter? = null
    private var lightAdapter: SearchPointAdapter? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private var disposable: Disposable? = null

    private var uuid: String? = null

    private var isSearching = false

    private lateinit var binding: FragmentSearchDepArrPointBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDialogStyle(R.style.FullScreenDialogStyle)

        // a search word is only handled once the input has stayed unchanged for 0.5 sec
        disposable = searchWordSubject
            .distinctUntilChanged()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe { word ->
                isSearching = word.isNotEmpty()
                searchViewModel.searchPoint(word, uuid)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_dep_arr_point,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the text watcher is attached, so searches typed into this view carry this
        // uuid. Searches run before this point pass null.
        uuid = PreferenceStore(requireActivity().applicationContext).getString("uuid")

        binding.listViewHistory.adapter =
            SearchPointAdapter(requireContext(), historyItems).also { historyAdapter = it }

        observeLocationSettings()

        binding.listViewHistory.setOnItemClickListener { _, _, position, _ ->
            selectDepArrPoint(historyPoints[position], null)
        }

        binding.listViewLight.adapter =
            SearchPointAdapter(requireContext(), lightItems).also { lightAdapter = it }

        binding.listViewLight.setOnItemClickListener { _, _, position, _ ->
            selectDepArrPoint(lightPoints[position], null)
        }

        binding.imageButtonRemoveInputPoint.setOnClickListener {
            binding.editTextInputPoint.text.clear()
        }

        // current location button
        binding.layoutCurrentLocation.onClick {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                requestCurrentLocation()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }

        // select on map button
        binding.layoutMapLocation.onClick {
            findNavController().navigate(
                SearchDepArrPointDialogFragmentDirections.actionSearchDepArrPointDialogFragmentToSearchDepArrPointMapDialogFragment(
                    navArgs.isDepartPoint
                )
            )
        }

        if (navArgs.isDepartPoint) {
            binding.imageViewPeer.setImageResource(R.drawable.map_pin_start_without_shadow)
        } else {
            binding.imageViewPeer.setImageResource(R.drawable.map_pin_finish_without_shadow)
        }

        binding.editTextInputPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                searchWordSubject.onNext(s.toString())
            }
        })

        val application = requireActivity().application
        searchListViewModel = ViewModelProvider(
            requireActivity(),
            SearchListViewModelFactory(application)
        ).get(SearchListViewModel::class.java)

        // LiveData hands a new observer its current value, so a point already held in
        // selectedPoint is selected as soon as the view is created.
        mapViewModel.selectedPoint.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                selectDepArrPoint(result, null)
            }
        }
        // A light result ends the search that the debounced subscriber started.
        searchViewModel.pointLightResult.observe(viewLifecycleOwner) {
            isSearching = false
            lightAdapter?.notifyDataSetChanged()
        }
        searchViewModel.searchHistory.observe(viewLifecycleOwner) {
            historyAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is made in onCreate, so it is disposed here rather than in
        // onDestroyView and lives across view re-creation.
        disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelKeyboard()
        // The shared models are emptied so the next opening of this dialog starts without the old
        // history and results.
        clearSearchHistory()
        clearLightResults()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so focus and the keyboard come back after returning from the
        // map or the permission prompt.
        binding.editTextInputPoint.requestFocus()

        showKeyboard(binding.editTextInputPoint)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // the result arrays are empty when the request was cancelled
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                requestCurrentLocation()
            } else {
                systemViewModel.setMessageLiveData(
                    Triple(
                        SnackbarStyle.Caution,
                        getString(R.string.permission_location_not_granted),
                        0
                    )
                )
            }
        }
    }

    private fun requestCurrentLocation() {
        // Checked again because this is also reached from the permission result, and the location
        // request needs the permission.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val client = LocationServices.getFusedLocationProviderClient(requireActivity())
            val request = e_2().apply { c = 15000L }.a()
            client.requestLocationUpdates(request, object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // Updates are removed on the first callback, so this is a one-shot request. A
                    // null lastLocation ends it with no retry.
                    client.removeLocationUpdates(this)
                    val location = result.lastLocation ?: return
                    // Coordinates are narrowed to Float. Near 35 degrees one Float step is about
                    // 3.8e-6 degrees, roughly 0.4 m.
                    mapViewModel.callResult.postValue(
                        Pair(location.latitude.toFloat(), location.longitude.toFloat())
                    )
                }
            }, Looper.getMainLooper())
        }
    }

    private fun clearSearchHistory() {
        historyPoints.clear()
        historyItems.clear()
        searchViewModel.searchHistory.postValue(SearchHistoryModel())
        // The adapter is notified on a later main-thread turn, after both lists have been emptied.
        mainHandler.post { historyAdapter?.notifyDataSetChanged() }
    }

    /**
     * Hands the chosen point to the search list and leaves the dialog.
     * A coordinate is used for LTC points, the id code for all others.
     */
    private fun selectDepArrPoint(result: SearchPointResult, detail: PointDetailResultSet?) {
        val latLng: Pair<Float, Float>?
        val idCode: String?
        when (result.pointType) {
            PointType.LTC -> {
                latLng = if (result.lat == null) {
                    val latiD = detail?.point?.geoPoint?.latiD!!
                    val longiD = detail!!.point?.geoPoint?.longiD!!
                    Pair(latiD, longiD)
                } else {
                    Pair(result.lat!!, result.lng!!)
                }
                idCode = null
            }
            else -> {
                idCode = result.idCode
                latLng = null
            }
        }
        val point = MutableLiveData<DepArrPoint>()
        point.value = DepArrPoint(
            result.pointName!!,
            getString(result.pointType?.type!!),
            latLng,
            idCode
        )
        // A new LiveData replaces the property on the activity-scoped view model instead of
        // updating the old instance.
        if (navArgs.isDepartPoint) {
            searchListViewModel.departurePoint = point
        } else {
            searchListViewModel.arrivalPoint = point
        }
        safeNavigate(
            findNavController(),
            R.id.searchDepArrPointDialogFragment,
            SearchDepArrPointDialogFragmentDirections.actionSearchDepArrPointDialogFragmentToHomeFragment(false)
        )
    }

    private fun observeLocationSettings() {
        Timber.d("observeLocationSettings")
        // The current-location row is usable only while location settings report enabled.
        LocationSettings.of(requireActivity()).check { isEnabled ->
            binding.layoutCurrentLocation.isEnabled = isEnabled
        }
    }

    private fun clearLightResults() {
        lightPoints.clear()
        lightItems.clear()
        searchViewModel.pointLightResult.postValue(PointLightResultSet())
        mainHandler.post { lightAdapter?.notifyDataSetChanged() }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out this permission request.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1000
    }
}
