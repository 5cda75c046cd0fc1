/*
 * Zero-argument function that, when invoked, returns an activity-scoped instance for the map
 * dialog: a BookingRequest when type is 0, otherwise a UserManager2.
 */
package app.webbridge

import api.UserManager2
import app.api.callback.BookingRequest
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointMapDialogFragment
import kotlin.jvm.internal.Lambda

class MapDialogSupplier(val fragment: SearchDepArrPointMapDialogFragment, val type: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (type) {
        // requireActivity throws if the fragment is detached, so invoke only while it is attached.
        FOR_SEARCH_HISTORY -> {BookingRequest.getInstance(fragment.requireActivity())}
        else -> {UserManager2.getInstance(fragment.requireActivity())}
    }

    companion object {
        private const val FOR_SEARCH_HISTORY = 0
    }
}
