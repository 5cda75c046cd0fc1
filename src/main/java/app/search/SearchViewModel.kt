package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.callback.BookingRequest
import jp.elvorio.emot.model.search.DepArrPoint
import jp.elvorio.maasjapan.model.condition.SelectConditionModel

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
}
