package app.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.callback.BookingRequest
import app.demand.util.LatLng
import app.web.Repositories2
import jp.elvorio.emot.model.search.DepArrPoint
import jp.elvorio.maasjapan.model.condition.SelectConditionModel
import jp.elvorio.maasjapan.model.search.point.PointType
import org.json.JSONObject

class SearchViewModel(app: Application) : AndroidViewModel(app) {
    init {
        // Initializes the shared BookingRequest instance with the application context, once per
        // view model.
        BookingRequest.getInstance(getApplication<Application>()).initialize(getApplication<Application>())
    }

    /**
     * The route form's departure point, arrival point and conditions. Every holder stays null until
     * assigned, so readers must check for null.
     */
    var pointResults: MutableLiveData<DepArrPoint>? = null
    var ticketResults: MutableLiveData<DepArrPoint>? = null
    var errors: MutableLiveData<SelectConditionModel>? = null

    /** The session the bookings of the route search go out with. */
    val checkoutRepository: BookingRequest get() = BookingRequest.getInstance(getApplication<Application>())

    /** A place a page passes on under [key] ([message]: {name, lat, lng}) becomes the arrival point. */
    fun setPassedFragmentMessage(key: String, message: String) {
        ticketResults = MutableLiveData(placePoint(JSONObject(message)))
    }

    /** A booking's place ({name, lat, lng}) becomes the arrival point; no booking clears it. */
    fun drawBookingFromHistory(json: JSONObject?) {
        ticketResults = json?.let { MutableLiveData(placePoint(it)) }
    }

    /** Opens the booking's page ("url") in the app the user chooses for it. */
    fun chooseAppAction(json: JSONObject, repositories: Repositories2) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("url")))
        repositories.activity.startActivity(Intent.createChooser(intent, null))
    }

    private fun placePoint(place: JSONObject) = DepArrPoint(
        place.getString("name"),
        getApplication<Application>().getString(PointType.PLACE.type),
        LatLng(place.getDouble("lat").toFloat(), place.getDouble("lng").toFloat())
    )
}
