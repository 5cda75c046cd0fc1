/*
 * Holds the repository that the registration callback uses to save the profile, together with an
 * optional LiveData cache.
 */
package register.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.callback.BookingRequest

class RegisterProfileViewModel(app: Application) : AndroidViewModel(app) {
    val repository: BookingRequest = BookingRequest.getInstance(getApplication<Application>())
    var cache: MutableLiveData<Any>? = null
}
