package jp.elvorio.emot.ui.ticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.UiState
import jp.elvorio.emot.CustomApplication
import service.ServiceHolder

class TicketViewModel : ViewModel() {

    val repository = ServiceHolder(CustomApplication.instance!!)

    /**
     * MutableLiveData keeps its last value, so an observer attached later still sees a pending
     * close; the page that reloads for it sets it back to false.
     */
    val finishEvent = MutableLiveData<Boolean>()

    /** The detail of the ticket just bought (GET /v1/ticket-detail), whose popup the store shows. */
    val detailData = MutableLiveData<UiState>()

    fun requestClose() {
        finishEvent.value = true
    }

}
