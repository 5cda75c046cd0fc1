package jp.elvorio.emot.ui.account

import androidx.lifecycle.ViewModel
import data.ContextHolder
import app.state.SingleLiveEvent

/**
 * Holds the repository and a SingleLiveEvent channel for this screen.
 */
class AccountViewModel(
    val repository: ContextHolder
) : ViewModel() {

    val eventChannel = SingleLiveEvent<Any>()
}
