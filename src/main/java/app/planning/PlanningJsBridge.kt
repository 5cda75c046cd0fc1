/*
 * Exposes native functions that the planning page calls from JavaScript. These calls arrive off
 * the main thread, so UI work is posted to the fragment's mainHandler and LiveData values are set
 * with postValue. ncOpenCourse turns the page's route request into departure point, arrival point
 * and search condition LiveData on searchListViewModel, then posts PlanningTask 5. The other
 * methods map page events to PlanningTask codes, token requests or URL loads.
 */
package app.planning

import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseFragment2
import app.ticket.ui.ErrorHandler
import app.demand.util.LatLng
import jp.elvorio.emot.R
import jp.elvorio.emot.model.search.DepArrPoint
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment
import jp.elvorio.maasjapan.model.condition.SelectConditionModel
import jp.elvorio.maasjapan.model.search.point.PointType
import org.json.JSONObject
import vk.a_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlanningJsBridge(
    private val fragment: PlanningWebViewFragment
) {
    @JavascriptInterface
    fun ncCloseWeb() {
        a_2.b()
        fragment.mainHandler.post(PlanningTask(fragment, 6))
    }

    @JavascriptInterface
    fun ncErrorWeb(errorMessage: String) {
        a_2.b()
        // Each known error code maps to one action and any other string is ignored; only E00000002
        // goes to the user manager instead of the main handler, with an ErrorHandler flagged true.
        when (errorMessage) {
            "E00000001" -> fragment.mainHandler.post(PlanningTask(fragment, 0))
            "E00000002" -> fragment.userManager.requestTokens(ErrorHandler(true, fragment, 12))
            "E00000003" -> fragment.mainHandler.post(PlanningTask(fragment, 2))
            "E00000005" -> fragment.mainHandler.post(PlanningTask(fragment, 1))
            "E00000013" -> fragment.mainHandler.post(PlanningTask(fragment, 3))
            "E00000023" -> fragment.mainHandler.post(PlanningTask(fragment, 4))
            "E00009999" -> fragment.mainHandler.post { BaseFragment2.showMessage(
                fragment,
                fragment.getString(R.string.system_error_message)
            ) }
        }
    }

    @JavascriptInterface
    fun ncOpenCourse(jsonString: String) {
        a_2.b()
        val json = JSONObject(jsonString)

        // Step 1: Handle "from" point
        val fromValue: Any = json["from"]
        // json["from"] throws JSONException when the key is missing, and the cast fails when the
        // value is not an object.
        val fromJson = fromValue as JSONObject
        val fromIterator = fromJson.keys()
        var fromPointType = ""
        var fromPointName = ""
        var fromPointCode = ""
        var fromLat = 0f
        var fromLng = 0f
        // The point type is set by whichever of lat or stationCode comes later in key order, so a
        // point carrying both gets coordinates only when lat is read last; with neither key the
        // type stays empty and no LatLng is made.
        while (fromIterator.hasNext()) {
            when (fromIterator.next()) {
                "lat" -> {
                    fromLat = fromJson.getDouble("lat").toFloat()
                    fromPointType = fragment.getString(PointType.PLACE.type)
                }
                "lng" -> fromLng = fromJson.getDouble("lng").toFloat()
                "name" -> fromPointName = fromJson.getString("name")
                "stationCode" -> {
                    fromPointCode = fromJson.getString("stationCode")
                    fromPointType = fragment.getString(PointType.TRAIN.type)
                }
            }
        }

        // A new LiveData replaces the view model field instead of updating the existing one, so
        // observers of the previous instance are not notified.
        val fromPointLiveData = MutableLiveData<DepArrPoint>()
        fromPointLiveData.postValue(
            DepArrPoint(
                fromPointName,
                fromPointType,
                if (fromPointType == fragment.getString(PointType.PLACE.type)) {
                    LatLng(fromLat, fromLng)
                } else {
                    null
                },
                fromPointCode
            )
        )
        fragment.searchListViewModel.pointResults = fromPointLiveData

        // Step 2: Handle "to" point
        val toValue: Any = json["to"]
        val toJson = toValue as JSONObject
        val toIterator = toJson.keys()
        var toPointType = ""
        var toPointName = ""
        var toPointCode = ""
        var toLat = 0f
        var toLng = 0f
        // Same parsing as the from point; the result is stored in ticketResults.
        while (toIterator.hasNext()) {
            when (toIterator.next()) {
                "lat" -> {
                    toLat = toJson.getDouble("lat").toFloat()
                    toPointType = fragment.getString(PointType.PLACE.type)
                }
                "lng" -> toLng = toJson.getDouble("lng").toFloat()
                "name" -> toPointName = toJson.getString("name")
                "stationCode" -> {
                    toPointCode = toJson.getString("stationCode")
                    toPointType = fragment.getString(PointType.TRAIN.type)
                }
            }
        }

        val toPointLiveData = MutableLiveData<DepArrPoint>()
        toPointLiveData.postValue(
            DepArrPoint(
                toPointName,
                toPointType,
                if (toPointType == fragment.getString(PointType.PLACE.type)) {
                    LatLng(toLat, toLng)
                } else {
                    null
                },
                toPointCode
            )
        )
        fragment.searchListViewModel.ticketResults = toPointLiveData

        // Step 3: Handle date/time
        val dateTimeFormatter = SimpleDateFormat(
            fragment.getString(R.string.sdf_date_time),
            Locale.getDefault()
        )

        // Defaults come from the current time formatted with the sdf_date_time pattern: the first
        // 8 characters are taken as the date and characters 8 to 11 as the time, so the pattern
        // must yield at least 12 characters.
        var dateString = dateTimeFormatter.format(Date()).substring(0, 8)
        var timeString = dateTimeFormatter.format(Date()).substring(8, 12)
        var lastTrainCondition = 1
        val dataKeys = json.keys()

        while (dataKeys.hasNext()) {
            when (dataKeys.next()) {
                "date" -> dateString = json.getString("date")
                "time" -> timeString = json.getString("time")
                "searchType" -> {
                    // A missing or unknown searchType keeps condition 1; firstTrain gives 3,
                    // arrival 2 and lastTrain 4.
                    when (json.getString("searchType")) {
                        "firstTrain" -> lastTrainCondition = 3
                        "arrival" -> lastTrainCondition = 2
                        "lastTrain" -> lastTrainCondition = 4
                    }
                }
            }
        }

        // Date and time are rejoined and parsed with the same pattern, so page-supplied values
        // must follow the layout the defaults used or parsing fails.
        val departureTime = dateTimeFormatter.parse("$dateString$timeString")
        val isDepartureTime = json.optBoolean("date", false)
        val errorLiveData = MutableLiveData<SelectConditionModel>()
        errorLiveData.postValue(
            SelectConditionModel(
                lastTrainCondition = lastTrainCondition,
                departureTime = departureTime,
                isDepartureTime = !isDepartureTime
            )
        )
        fragment.searchListViewModel.errors = errorLiveData

        // Posted after all three LiveData fields are assigned, so the task reads the new
        // instances.
        fragment.mainHandler.post(PlanningTask(fragment, 5))
    }

    @JavascriptInterface
    fun ncOpenURL(url: String) {
        // loadUrl has to run on the WebView's UI thread, hence the post.
        fragment.mainHandler.post { fragment.webView.loadUrl(url) }
    }

    @JavascriptInterface
    fun ncRequestTokens() {
        a_2.b()
        // Same token request as error E00000002, but with the ErrorHandler flag false.
        fragment.userManager.requestTokens(ErrorHandler(false, fragment, 12))
    }
}
