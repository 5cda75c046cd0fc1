package app.map.bridge

import api.UserManager2
import app.api.callback.BookingRequest

/**
 * Lazy initializer resolving an activity-scoped instance for [fragment]; [type] selects which one.
 */
class ActivityLazyProvider(private val type: Int, private val fragment: MapWebViewFragment) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            // requireActivity throws if the fragment is detached when the lazy value is first
            // read.
            0 -> BookingRequest.getInstance(fragment.requireActivity())
            else -> UserManager2.getInstance(fragment.requireActivity())
        }
    }
}
