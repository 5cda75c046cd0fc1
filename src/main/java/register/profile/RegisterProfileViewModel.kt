package register.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.h0_2
import app.api.callback.BookingRequest

/**
 * Holds the shared BookingRequest from getInstance, and cache starts as null.
 */
class RegisterProfileViewModel(app: Application) : AndroidViewModel(app) {
    val repository: BookingRequest = BookingRequest.getInstance(getApplication<Application>())
    var cache: h0_2? = null
}
