package app.ticket

import app.ticket.ui.MapWebScreen
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

// Checks the on-screen position once per frame and refreshes the popup when it has moved.
internal suspend fun MapWebScreen.PositionWatcher() {
    while (coroutineContext.isActive) {
        // The clone is needed because getLocationOnScreen overwrites location in place, so
        // comparing against that same array would always match.
        val beforePosition = location.clone()
        f2.i_2.x(coroutineContext[fa.e_2.b])
        ij.b0_2.z(n1.t_2.h0)
        ownerView.getLocationOnScreen(location)
        if (beforePosition[0] == location[0] && beforePosition[1] == location[1]) {
            continue
        } else {
            refresh()
        }
    }
}
