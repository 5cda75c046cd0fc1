package jp.elvorio.emot.ui.ticket

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.state.UiState
import service.ServiceHolder

class TicketViewModel(application: Application) : AndroidViewModel(application) {

    val repository = ServiceHolder(application)

    /**
     * MutableLiveData keeps its last value, so an observer attached later still sees a pending
     * close.
     */
    val finishEvent = MutableLiveData<Boolean>()

    /** The detail of the ticket just bought (GET /v1/ticket-detail), whose popup the store shows. */
    val detailData = MutableLiveData<UiState>()

    fun requestClose() {
        finishEvent.value = true
    }

}
