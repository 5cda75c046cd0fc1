package jp.elvorio.emot.ui.account

import androidx.lifecycle.ViewModel
import data.ContextHolder
import jp.elvorio.emot.CustomApplication
import app.state.SingleLiveEvent

/**
 * Holds the repository and a SingleLiveEvent channel for this screen.
 */
class AccountViewModel(
    val repository: ContextHolder
) : ViewModel() {

    /** For the default view model factory: the repository on the running application. */
    constructor() : this(ContextHolder(CustomApplication.instance!!))

    val eventChannel = SingleLiveEvent<Any>()
}
