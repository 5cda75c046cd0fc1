package jp.elvorio.emot.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.snackbar.SnackbarStyle

/**
 * Activity-wide messages: a screen posts (style, text, duration) and MainActivity shows it as a snackbar.
 */
class SystemViewModel : ViewModel() {

    private val message = MutableLiveData<Triple<SnackbarStyle, String, Int>>()

    val messageLiveData: LiveData<Triple<SnackbarStyle, String, Int>> get() = message

    fun setMessageLiveData(data: Triple<SnackbarStyle, String, Int>) {
        message.postValue(data)
    }
}
