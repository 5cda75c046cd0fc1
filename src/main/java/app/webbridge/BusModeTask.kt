package app.webbridge

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.elvorio.emot.R

/**
 * From the select-on-map dialog back to the route form (a new one, the old one popped), with
 * is_planning_from as its only argument.
 */
class BusModeTask(val isPlanningFrom: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_searchDepArrPointMapDialogFragment_to_searchListFragment

    override val arguments: Bundle get() = Bundle().apply { putBoolean("is_planning_from", isPlanningFrom) }
}
