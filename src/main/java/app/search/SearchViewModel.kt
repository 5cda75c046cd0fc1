package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.callback.BookingRequest
import jp.elvorio.maasjapan.model.search.point.SearchPointResult
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook

class SearchViewModel(app: Application) : AndroidViewModel(app) {
    init {
        // Initializes the shared BookingRequest instance with the application context, once per
        // view model.
        BookingRequest.instance.initialize(getApplication<Application>())
    }

    /**
     * Every result holder stays null until assigned, so observers must check for null.
     */
    var pointResults: MutableLiveData<ArrayList<SearchPointResult>>? = null
    var ticketResults: MutableLiveData<ArrayList<SearchWordMasterBook>>? = null
    var errors: MutableLiveData<ArrayList<Error>>? = null
}
