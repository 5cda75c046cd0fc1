package app.belteno.dialog

import android.widget.RadioGroup
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.condition.SortType
import jp.elvorio.maasjapan.model.condition.Speed

/**
 * The radio groups of SortSpeedDialog: kind 0 the sort order, any other kind the walking speed.
 * The choice is kept on the dialog until OK saves it.
 */
class CheckedChangeListener(private val dialog: SortSpeedDialog, private val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (kind == 0) {
            dialog.sortValue = when (checkedId) {
                R.id.radio_button_fare -> SortType.PRICE.str
                R.id.radio_button_easy -> SortType.TRANSFER.str
                else -> SortType.EKISPERT.str
            }
        } else {
            dialog.walkSpeedValue = when (checkedId) {
                R.id.radio_button_walk_slowly -> Speed.WALK_SLOW.str
                R.id.radio_button_walk_fast -> Speed.WALK_FAST.str
                else -> Speed.WALK_NORMAL.str
            }
        }
    }
}
