/*
 * Runs a full-screen route search form. Departure and arrival points and a date/time condition are
 * read from an activity-scoped SearchViewModel and shown in the form, and a search opens a courses
 * web page through an ACTION_VIEW intent. onActivityCreated gives each of nine views a
 * SearchListClickListener and creates the date and sort/speed dialogs, which target this fragment
 * with request codes 300 and 400. Their results return through onActivityResult, which updates
 * condition and refreshes the labels. binding is set in onCreateView, and viewModel and then
 * condition are set in onActivityCreated; all three must exist before updateDateLabels or
 * updateRouteAndSearch runs.
 */
package jp.elvorio.emot.ui.home.search

import android.content.Context
import android.content.Intent
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.belteno.dialog.DateTimePickerDialog
import app.belteno.dialog.SortSpeedDialog
import app.dialog.BaseDialogFragment
import app.ui.binding.SearchFormBaseBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.elvorio.emot.R
import jp.elvorio.emot.model.search.DepArrPoint
import jp.elvorio.maasjapan.model.condition.ConditionStr
import jp.elvorio.maasjapan.model.condition.SelectConditionModel
import jp.elvorio.maasjapan.model.condition.SortType
import jp.elvorio.maasjapan.model.condition.Speed
import logging.Logger
import app.search.BackPressDialog
import app.search.SearchListClickListener
import app.search.SearchListFragmentArgs
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel

class SearchListFragment : BaseDialogFragment() {
    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Both points are set from the view model in onActivityCreated and either may be null;
     * updateRouteAndSearch stops early until both have a non-empty name.
     */
    var arrivalPoint: DepArrPoint? = null
    var departurePoint: DepArrPoint? = null
    /**
     * Carries lastTrainCondition (1 departure, 2 arrival), departureTime, isDepartureTime, sort
     * and walkSpeed; it must be assigned in onActivityCreated before any label or search update
     * reads it.
     */
    lateinit var condition: SelectConditionModel
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var viewModel: SearchViewModel
    lateinit var binding: SearchFormBaseBinding
    lateinit var dateDialog: DateTimePickerDialog
    lateinit var transferDialog: SortSpeedDialog
    /**
     * Only isPlanningFrom is read from these navigation arguments; it locks both point inputs.
     */
    val viewModelLazy: SearchListFragmentArgs by navArgs()

    /**
     * With lastTrainCondition 2 and isDepartureTime false, the title shows the arrival label and
     * the message shows departureTime in the sdf_time_dialog pattern; any other condition value
     * leaves the title untouched, and leaves the message untouched too unless isDepartureTime is
     * set.
     */
    fun updateDateLabels() {
        val sdf: DateFormat = SimpleDateFormat(getString(R.string.sdf_time_dialog), Locale.getDefault())
        when (condition.lastTrainCondition) {
            1 -> {
                val departure = getString(R.string.departure_date_type)
                binding.titleText.setText(departure)
            }
            2 -> {
                val arrival = getString(R.string.arrival_date_type)
                binding.titleText.setText(arrival)
            }
        }
        // isDepartureTime takes precedence over the stored time: the message reads as now,
        // whatever departureTime holds.
        if (condition.isDepartureTime) {
            val now = getString(R.string.now_time)
            binding.messageText.setText(now)
        } else {
            if (condition.lastTrainCondition == 1
                    || condition.lastTrainCondition == 2) {
                val formatted = sdf.format(condition.departureTime)
                binding.messageText.setText(formatted)
            }
        }
    }

    /**
     * The inputs are refreshed first, so even an early return leaves them showing the current
     * point names.
     */
    fun updateRouteAndSearch(isScheduled: Boolean) {
        binding.firstInput.setText(departurePoint?.name)
        binding.secondInput.setText(arrivalPoint?.name)
        if (departurePoint?.name.isNullOrEmpty() || arrivalPoint?.name.isNullOrEmpty()) {
            return
        }
        // Points count as the same only when both name and type match, so a station and a place
        // that share a name still pass.
        if (departurePoint?.name == arrivalPoint?.name && departurePoint?.type == arrivalPoint?.type) {
            BaseDialogFragment.showMessage(this, getString(R.string.point_error_message))
            return
        }
        // Calls within this class pass false, so they only refresh and validate; the stored sort
        // and speed are read and the page is opened only when true is passed.
        if (!isScheduled) {
            return
        }
        val appCtx: Context = requireActivity().applicationContext
        val sharedPref = appCtx.getSharedPreferences("emot", 0)
        val sKey = "AES_KEY_PLACEHOLDER"
        val key = SecretKeySpec(sKey.toByteArray(Charsets.UTF_8), "AES")
        val sIv = "g5bZ7mTN9DzeZ0uI"
        val iv = IvParameterSpec(sIv.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val sortStr = sharedPref.getString("sort", null)
        val walkSpeedStr = sharedPref.getString("walkSpeed", null)

        // The stored sort string selects the matching SortType; with no stored value or no match,
        // condition.sort keeps its previous value. walkSpeed is handled the same way below.
        for (sortType in SortType.values()) {
            if (sortType.str == sortStr) {
                condition.sort = sortType
            }
        }

        for (speed in Speed.values()) {
            if (speed.str == walkSpeedStr) {
                condition.walkSpeed = speed
            }
        }

        // Maps lastTrainCondition to the query's type value; any value other than 1 or 2 sends an
        // empty type.
        val type: String
        when (condition.lastTrainCondition) {
            1 -> type = "departure"
            2 -> type = "arrival"
            else -> type = ""
        }
        // The checks above already returned on a null or empty name, so these assertions hold.
        val departureName = departurePoint!!.name!!
        val arrivalName = arrivalPoint!!.name!!
        val route = StringBuilder()
        // Each end is written as lat,lng for a place and as its code otherwise, and the two are
        // joined by a colon: a place at 35.6,139.7 going to a point with code 22828 gives
        // 35.6,139.7:22828. A place point must carry latLng, or the assertions throw.
        if (departurePoint?.type == "place") {
            route.append(departurePoint!!.latLng!!.lat)
                    .append(",")
            route.append(departurePoint!!.latLng!!.lng)
        } else {
            route.append(departurePoint?.code)
        }
        route.append(":")
        if (arrivalPoint?.type == "place") {
            route.append(arrivalPoint!!.latLng!!.lat)
                    .append(",")
            route.append(arrivalPoint!!.latLng!!.lng)
        } else {
            route.append(arrivalPoint?.code)
        }

        Logger.logArgs(*emptyArray<Any>())

        val viaList = route.toString()
        val sort = condition.sort.str
        val speed = condition.walkSpeed.str
        // Date and time are sent as separate compact fields taken from departureTime; for example,
        // 9:05 becomes the time value 0905.
        val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(condition.departureTime)
                .toString()

        val time = SimpleDateFormat("HHmm", Locale.getDefault()).format(condition.departureTime)
                .toString()
        // Query parameter names come from string resources. The values are the two display names,
        // the via list, type, sort, speed, date, time and a fixed refer value.
        val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://mixway.ekispert.net/courses/").buildUpon()
                        .appendQueryParameter(requireContext().getString(R.string.search_departure_place), departureName)
                        .appendQueryParameter(requireContext().getString(R.string.search_arrive_place), arrivalName)
                        .appendQueryParameter(requireContext().getString(R.string.search_via_list), viaList)
                        .appendQueryParameter(requireContext().getString(R.string.search_type), type)
                        .appendQueryParameter(requireContext().getString(R.string.search_sort), sort)
                        .appendQueryParameter(requireContext().getString(R.string.search_move_speed), speed)
                        .appendQueryParameter(requireContext().getString(R.string.search_date), date)
                        .appendQueryParameter(requireContext().getString(R.string.search_time), time)
                        .appendQueryParameter(requireContext().getString(R.string.search_refer), requireContext().getString(R.string.search_refer_value))
                        .build())

        Logger.log()

        startActivity(intent)
    }

    override fun createDialog(): Dialog {
        return BackPressDialog(this, requireContext(), theme, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dateDialog = DateTimePickerDialog()
        // Request code 300 marks date picker results in onActivityResult.
        dateDialog.setTargetFragment(this, 300)
        transferDialog = SortSpeedDialog()
        // Request code 400 marks sort/speed dialog results in onActivityResult.
        transferDialog.setTargetFragment(this, 400)

        // Each view gets its own SearchListClickListener, told apart by an index from 0 to 8.
        binding.firstInput.setOnClickListener(SearchListClickListener(this, 0))
        binding.secondInput.setOnClickListener(SearchListClickListener(this, 1))
        binding.messageText.setOnClickListener(SearchListClickListener(this, 2))
        binding.hintText.setOnClickListener(SearchListClickListener(this, 3))
        binding.backButton.setOnClickListener(SearchListClickListener(this, 4))
        binding.clearButton.setOnClickListener(SearchListClickListener(this, 5))
        binding.okButton.setOnClickListener(SearchListClickListener(this, 6))
        binding.cancelButton.setOnClickListener(SearchListClickListener(this, 7))
        binding.retryButton.setOnClickListener(SearchListClickListener(this, 8))

        if (viewModelLazy.isPlanningFrom) {
            binding.firstInput.setEnabled(false)
            binding.secondInput.setEnabled(false)
        }

        val app = requireActivity().getApplication()
        val factory = SearchListViewModelFactory(app)
        // The view model is scoped to the activity, so the points and the condition outlive this
        // dialog and are shared by every fragment of that activity that requests SearchViewModel.
        viewModel = ViewModelProvider(requireActivity(), factory).get(SearchViewModel::class.java)
        departurePoint = viewModel.pointResults?.value
        arrivalPoint = viewModel.ticketResults?.value
        // A new SelectConditionModel is used when errors, or its value, is null.
        condition = viewModel.errors?.value ?: SelectConditionModel()
        updateDateLabels()
        // Passing false here refreshes and validates the form without searching when it opens.
        updateRouteAndSearch(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive without an intent, or with an intent that has no extras, are ignored
        // for both request codes.
        val extras = data?.extras ?: return
        when (requestCode) {
            300 -> {
                // A missing index falls back to 0 and a missing now flag falls back to false.
                condition.lastTrainCondition = data.getIntExtra(ConditionStr.SELECTED_INDEX.str, 0)
                condition.departureTime = data.getSerializableExtra(ConditionStr.SELECTED_DATE.str) as Date
                condition.isDepartureTime = data.getBooleanExtra(ConditionStr.IS_DATE_NOW.str, false)
                // kept on the view model, as the points are, for the form rebuilt after a point is picked
                viewModel.errors = MutableLiveData(condition)
                updateDateLabels()
                updateRouteAndSearch(false)
            }
            // Sort and speed are not read from this result; only the form is refreshed, and the
            // stored values are read when a search runs.
            400 -> {
                updateRouteAndSearch(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen dialog style is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated here, before onActivityCreated, which reads binding when it wires the
        // listeners.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, container, false)
        return binding.root
    }

}
