package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state shared by the QR scanner and the ticket detail dialog: the scanner writes
 * what it read or which button was pressed, the detail dialog observes it and hands it to the page.
 */
class DetailStateViewModel : ViewModel() {
    /** Whether a QR-setting page ("fnc" in its URL) still has to be loaded. */
    var needsLoad = true

    /** The coupon-code entry button of the scanner was pressed. */
    val firstResult = MutableLiveData<Boolean>()
    val secondResult = MutableLiveData<Boolean>()

    /** The text of the last QR code scanned. */
    val thirdResult = MutableLiveData<String?>()

    fun onQrCodeScanned(text: String?) {
        thirdResult.value = text
    }

    fun onActionButtonClicked() {
        firstResult.value = true
    }
}
