package app.web

import android.app.Activity
import app.api.callback.BookingRequest

/** What a booking is opened with: the activity that starts its app, and the session it goes out with. */
class Repositories2(val activity: Activity, val checkoutRepository: BookingRequest)
