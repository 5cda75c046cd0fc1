package jp.elvorio.emot.ui.ticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.SingleLiveEvent
import service.ServiceHolder

class TicketViewModel(
    private val repository: ServiceHolder
) : ViewModel() {

    /**
     * MutableLiveData keeps its last value, so an observer attached later still sees a pending
     * close.
     */
    val finishEvent = MutableLiveData<Boolean>()
    val stampTracker = SingleLiveEvent<Unit>()
    val pageStateEvent = MutableLiveData<PageState>()

    fun requestClose() {
        finishEvent.g(true)
    }

}
