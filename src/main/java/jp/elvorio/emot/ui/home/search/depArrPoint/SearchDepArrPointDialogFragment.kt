/*
 * Lets the user pick a departure or arrival point in four ways: from the saved history, from
 * name-search results for text typed into the field, from the device's current location, or by
 * moving on to the map dialog. Typed text passes through a debounced subject into a light point
 * search, and its answer lands in the shared view model's firstLiveData. History arrives in
 * thirdLiveData after loadHistory. Both LiveData are activity-scoped, so the dialog empties them
 * and its own lists when its view is destroyed. Each path ends in selectDepArrPoint, which builds
 * a DepArrPoint, stores it in the search list view model as departure or arrival, and navigates to
 * the search list.
 */
package jp.elvorio.emot.ui.home.search.depArrPoint

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.api.callback.BookingRequest
import app.demand.util.LatLng
import app.dialog.BaseDialogFragment
import databinding.FragmentSearchDepArrPointBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.emot.model.search.DepArrPoint
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel
import jp.elvorio.maasjapan.model.search.point.PointType
import jp.elvorio.maasjapan.model.search.point.SearchPointMode
import jp.elvorio.maasjapan.model.search.point.SearchPointResult
import jp.elvorio.maasjapan.model.search.point.detail.PointDetailResultSet
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet
import preference.PreferenceStore
import app.search2.SearchViewModel
import app.search.SearchViewModel as SearchListViewModel
import app.search.SearchListViewModelFactory
import app.search.SearchPointAdapter
import app.web.TicketSheetObserver
import app.snackbar.SnackbarStyle
import timber.log.Timber

/**
 * Dialog for entering the departure or arrival point of a search
 */
class SearchDepArrPointDialogFragment : BaseDialogFragment() {
    /**
     * Read from the arguments on every access; a missing "isDep" key reads as false, so the dialog
     * then acts as the arrival picker.
     */
    private val isDepartPoint: Boolean get() = requireArguments().getBoolean("isDep")
    /**
     * Activity-scoped, so firstLiveData and thirdLiveData keep their last value after this dialog
     * closes and replay it to the next instance's observers, which is why clearLightResults and
     * clearSearchHistory reset them.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val systemViewModel: SystemViewModel by activityViewModels()
    /**
     * Obtained in onViewCreated at activity scope, so the point stored by selectDepArrPoint
     * outlives this dialog.
     */
    private lateinit var searchListViewModel: SearchListViewModel
    /**
     * Carries every text change from the input field into the pipeline built in onCreate; it is
     * created once per fragment, not once per view.
     */
    private val searchWordSubject = PublishSubject.create<String>()
    /**
     * historyPoints and lightItems are shown by the adapters; historyPoints and lightPoints are
     * indexed by list click position (lightItems is a copy of lightPoints).
     */
    private val historyPoints = ArrayList<SearchPointResult>()
    @JvmField val lightPoints = ArrayList<SearchPointResult>()
    @JvmField val lightItems = ArrayList<SearchPointResult>()

    /**
     * Set in onViewCreated and null before it, hence the safe calls wherever the lists are
     * refreshed.
     */
    private var historyAdapter: SearchPointAdapter? = null
    var lightAdapter: SearchPointAdapter? = null

    /**
     * Defers adapter notifications to the main thread after the clearing methods have already
     * emptied the lists.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Made in onCreate and disposed in onDestroy, so the subscription spans the fragment's whole
     * life rather than a single view.
     */
    private var disposable: Disposable? = null

    /**
     * Non-null only while a location request is pending; the location callback clears it itself,
     * and onDestroyView invokes and clears it.
     */
    private var stopLocationUpdates: (() -> Unit)? = null

    /**
     * Read from preferences in onViewCreated and passed with each light search and detail request.
     */
    private var uuid: String? = null

    /**
     * True from the moment a non-empty word is searched until firstLiveData next changes.
     */
    private var isSearching = false

    private lateinit var binding: FragmentSearchDepArrPointBinding

    /**
     * distinctUntilChanged drops a text equal to the one just before it. debounce, which emits on
     * RxJava's computation scheduler, passes a word on only after 0.5 s with no newer one. Typing
     * "To", "Tok", "Toky" in quick succession therefore sends one request, for "Toky". An empty
     * word sends nothing and only clears isSearching.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The full-screen style has to be set before the dialog is created, so it is set here
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

        // a search word is only handled once the input has stayed unchanged for 0.5 sec
        disposable = searchWordSubject
            .distinctUntilChanged()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe { word ->
                isSearching = word.isNotEmpty()
                // the answer reaches firstLiveData on the main thread
                if (isSearching) BookingRequest.getInstance(requireActivity()).searchPointLight(word, uuid ?: "") {
                    // Assigning value notifies both firstLiveData observers registered in
                    // onViewCreated at once, and any later observer as soon as it subscribes.
                    searchViewModel.firstLiveData.value = it
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through data binding so the text watcher can set the layout's showingResults
        // variable.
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

        // Must be read before any search runs, since the debounced search and the detail request
        // both send it.
        uuid = PreferenceStore(requireActivity().applicationContext).getString("uuid")

        // The adapter wraps historyPoints itself, so the thirdLiveData observer only has to change
        // that list and notify.
        binding.listViewHistory.adapter =
            SearchPointAdapter(requireContext(), historyPoints).also { historyAdapter = it }

        // Decides once, at view creation, whether the current-location row is enabled.
        observeLocationSettings()

        // History rows map straight onto historyPoints by position and go to selection without a
        // detail.
        binding.listViewHistory.setOnItemClickListener { _, _, position, _ ->
            selectDepArrPoint(historyPoints[position], null)
        }

        binding.listViewLight.adapter =
            SearchPointAdapter(requireContext(), lightItems).also { lightAdapter = it }

        binding.listViewLight.setOnItemClickListener { _, _, position, _ ->
            val result = lightPoints[position]
            // a place or LTC point found by name comes without coordinates: its detail gives them
            if ((result.pointType == PointType.LTC || result.pointType == PointType.PLACE) && result.lat == null) {
                // The detail arrives asynchronously and the dialog may be gone by then, so
                // selection happens only while isAdded. An answer that lacks either coordinate
                // selects nothing; it shows the server's error message if one came, and nothing at
                // all for a null answer.
                BookingRequest.getInstance(requireActivity()).searchPoint(result.idCode, result.type, uuid ?: "") { answer ->
                    val detail = answer as PointDetailResultSet?
                    if (detail?.point?.geoPoint?.latiD != null && detail.point?.geoPoint?.longiD != null) {
                        if (isAdded) selectDepArrPoint(result, detail)
                    } else {
                        detail?.error?.message?.let { systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Error, it, 0)) }
                    }
                }
            } else {
                // Other point types are selected by idCode, and LTC or place points that already
                // carry lat need no detail.
                selectDepArrPoint(result, null)
            }
        }

        binding.imageButtonRemoveInputPoint.setOnClickListener {
            // Clearing triggers afterTextChanged with empty text, which hides the results and
            // feeds an empty word to the pipeline.
            binding.editTextInputPoint.text.clear()
        }

        // current location button
        binding.layoutCurrentLocation.setOnClickListener {
            // With permission already granted, the location is fetched at once; otherwise the
            // system prompt appears and onRequestPermissionsResult carries on.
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
        binding.layoutMapLocation.setOnClickListener {
            // The map dialog reads the flag through its navArgs under isDepartPoint, a different
            // key from the "isDep" argument this dialog reads.
            findNavController().navigate(
                R.id.action_searchDepArrPointDialogFragment_to_searchDepArrPointMapDialogFragment,
                Bundle().apply { putBoolean("isDepartPoint", isDepartPoint) }
            )
        }

        if (isDepartPoint) {
            binding.imageViewPeer.setImageResource(R.drawable.map_pin_start_without_shadow)
        } else {
            binding.imageViewPeer.setImageResource(R.drawable.map_pin_finish_without_shadow)
        }

        binding.editTextInputPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, clearing included; the list switch happens at once, while the
            // search itself waits for the debounce.
            override fun afterTextChanged(s: Editable?) {
                // The results take the history's place while the field holds a word.
                binding.setShowingResults(!s.isNullOrBlank())
                // Blank text is sent as well, so the pipeline sees the field emptied and stops
                // searching.
                searchWordSubject.onNext(s.toString())
            }
        })

        val application = requireActivity().application
        // The factory needs the activity's application; the same instance comes back for every
        // request within this activity.
        searchListViewModel = ViewModelProvider(
            requireActivity(),
            SearchListViewModelFactory(application)
        ).get(SearchListViewModel::class.java)

        // Added ahead of the TicketSheetObserver below. On every result it ends the searching
        // state and refreshes the light list, and that includes the empty PointLightResultSet
        // replayed after clearLightResults.
        searchViewModel.firstLiveData.observe(viewLifecycleOwner) {
            isSearching = false
            lightAdapter?.notifyDataSetChanged()
        }
        // the results themselves: the first train or plane station, then the rest by point type
        searchViewModel.firstLiveData.observe(viewLifecycleOwner, TicketSheetObserver(this, 2))
        // Rebuilds historyPoints from scratch on every value, so a replayed or repeated history
        // never duplicates rows.
        searchViewModel.thirdLiveData.observe(viewLifecycleOwner, Observer<Any?> {
            historyPoints.clear()
            // The point type is the last PointType whose type string equals the station's type
            // text; if none matches, both pointType and its display name stay null.
            val history = it as SearchHistoryModel?
            history?.mixway_points?.forEach { point ->
                val pointType = PointType.values().lastOrNull { type -> point.station?.type?.text == getString(type.type) }
                // Mixway entries keep the station code as idCode, so types other than LTC or place
                // are later selected by code.
                historyPoints.add(
                    SearchPointResult(
                        point.station?.code, point.unique_id, point.station?.name,
                        pointType?.let { type -> getString(type.typeName) }, SearchPointMode.MIXWAY, pointType,
                        point.geoPoint?.latiD, point.geoPoint?.longiD, point.updated_at, true
                    )
                )
            }
            // Place entries follow the mixway ones. Their unique id is the PLACE mode value and
            // the place id joined by a colon, so an id abc gives "<PLACE value>:abc".
            // PointType.PLACE means selection uses their lat and lng.
            history?.google_places?.forEach { place ->
                historyPoints.add(
                    SearchPointResult(
                        place.place_id, "${SearchPointMode.PLACE.value}:${place.place_id}", place.name, place.description,
                        SearchPointMode.PLACE, PointType.PLACE, place.lat, place.lng, place.updated_at, true
                    )
                )
            }
            historyAdapter?.notifyDataSetChanged()
        })
        // History is requested on every view creation; a successful answer is assigned with value,
        // which LiveData accepts only on the main thread.
        BookingRequest.getInstance(requireActivity()).loadHistory { result ->
            // an answer with an error leaves the history empty
            if ((result as SearchHistoryModel?)?.error == null) searchViewModel.thirdLiveData.value = result
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the pipeline from onCreate; disposing also drops a word still waiting in the
        // debounce.
        disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending location request so its callback cannot select a point for a view that
        // no longer exists.
        stopLocationUpdates?.invoke()
        stopLocationUpdates = null
        // Resets the activity-scoped LiveData so the next opening of this dialog starts with no
        // history and no results instead of replaying these.
        clearSearchHistory()
        clearLightResults()
    }

    override fun onResume() {
        super.onResume()
        // Focuses the field and opens the keyboard each time the dialog resumes, so typing can
        // start at once.
        binding.editTextInputPoint.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.showSoftInput(binding.editTextInputPoint, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the location request's code is handled here; other codes reach super alone.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // the result arrays are empty when the request was cancelled
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                requestCurrentLocation()
            } else {
                // A denial, or a cancelled prompt, shows a caution snackbar and fetches nothing.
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
        // Checked again because this method is also reached from the permission result; without
        // permission nothing happens.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val client = LocationServices.getFusedLocationProviderClient(requireActivity())
            // Asks for high accuracy with a 15000 ms interval, but the callback removes itself on
            // the first result, so only a single fix is used.
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 15000L).build()
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // Removed before any other check, so no further fixes arrive even if the
                    // fragment is detached or the result has no location.
                    client.removeLocationUpdates(this)
                    stopLocationUpdates = null
                    if (!isAdded) return
                    // A result without a location ends the request without selecting anything.
                    val location = result.lastLocation ?: return
                    // The coordinates are narrowed to Float. Near latitude 35 one Float step is
                    // 2^-18, about 3.8e-6 degrees, which is under half a metre.
                    selectDepArrPoint(
                        SearchPointResult(null, null, getString(R.string.current_location), null, SearchPointMode.PLACE,
                            PointType.PLACE, location.latitude.toFloat(), location.longitude.toFloat()),
                        null
                    )
                }
            }
            // Cancels any earlier pending request first, so tapping twice leaves only one callback
            // registered.
            stopLocationUpdates?.invoke()
            stopLocationUpdates = { client.removeLocationUpdates(callback) }
            // With the main looper, onLocationResult runs on the main thread, where it touches
            // views and navigation.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        }
    }

    private fun clearSearchHistory() {
        // The list is emptied now, but the adapter hears of it only when the posted notification
        // runs.
        historyPoints.clear()
        // postValue delivers later on the main thread; the empty model is what the next view's
        // observer receives, and it clears that view's history.
        searchViewModel.thirdLiveData.postValue(SearchHistoryModel())
        mainHandler.post { historyAdapter?.notifyDataSetChanged() }
    }

    /**
     * Hands the chosen point to the search list and leaves the dialog.
     * A coordinate is used for LTC and place points (the route page takes a place by its
     * coordinates), the id code for all others.
     */
    private fun selectDepArrPoint(result: SearchPointResult, detail: PointDetailResultSet?) {
        // Each of the two values is assigned exactly once in the when below, and exactly one of
        // them ends up non-null.
        val latLng: LatLng?
        val idCode: String?
        when (result.pointType) {
            PointType.LTC, PointType.PLACE -> {
                // Without lat, the coordinates must come from detail; a null detail or coordinate
                // there throws NullPointerException, which the light-list click avoids by checking
                // both first.
                latLng = if (result.lat == null) {
                    val latiD = detail?.point?.geoPoint?.latiD!!
                    val longiD = detail!!.point?.geoPoint?.longiD!!
                    LatLng(latiD, longiD)
                } else {
                    // When lat is present, lng must also be non-null, or the !! throws.
                    LatLng(result.lat!!, result.lng!!)
                }
                idCode = null
            }
            else -> {
                idCode = result.idCode
                latLng = null
            }
        }
        // A new LiveData holding the point is stored for each selection.
        val point = MutableLiveData<DepArrPoint>()
        // pointName must be non-null; the type text is the string of pointType's type resource, or
        // empty when pointType is null.
        point.value = DepArrPoint(
            result.pointName!!,
            result.pointType?.let { getString(it.type) } ?: "",
            latLng,
            idCode
        )
        // The departure point goes into pointResults, the arrival point into ticketResults.
        if (isDepartPoint) {
            searchListViewModel.pointResults = point
        } else {
            searchListViewModel.ticketResults = point
        }
        // Passes this dialog's destination id along with the action to the base class's navigate.
        navigate(
            findNavController(),
            R.id.searchDepArrPointDialogFragment,
            ActionOnlyNavDirections(R.id.action_searchDepArrPointDialogFragment_to_searchListFragment)
        )
    }

    private fun observeLocationSettings() {
        Timber.d("observeLocationSettings")
        // With location services off, the current-location row is disabled.
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        binding.layoutCurrentLocation.isEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun clearLightResults() {
        lightPoints.clear()
        lightItems.clear()
        // Same delivery as in clearSearchHistory: the empty result set replaces the last search so
        // it is not shown again.
        searchViewModel.firstLiveData.postValue(PointLightResultSet())
        mainHandler.post { lightAdapter?.notifyDataSetChanged() }
    }

    companion object {
        /**
         * Ties the permission request in the location click listener to its result in
         * onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1000

        const val INITIAL_VALUE = 0
    }
}
