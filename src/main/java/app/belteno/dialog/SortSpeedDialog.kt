/*
 * Shows two radio groups, one for route sort order and one for walking speed, with the current
 * choices read from preferences under "sort" and "walkSpeed". Missing or unrecognised stored
 * values fall back to the fast sort and normal walking. CheckedChangeListener handles the groups,
 * with 0 for sort and 1 for walk speed. BusModeTask handles the buttons, with 0 for cancel and 1
 * for ok. Each listener receives this dialog, and its public fields hold the loaded values and the
 * store.
 */
package app.belteno.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import app.dialog.BaseDialogFragment
import preference.PreferenceStore
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.condition.SortType
import jp.elvorio.maasjapan.model.condition.Speed

class SortSpeedDialog : BaseDialogFragment() {

    var walkSpeedValue: String? = null

    var sortValue: String? = null

    var preferences: PreferenceStore? = null

    override fun createDialog(): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_transfer, null)

        // A new PreferenceStore is built on each createDialog call and kept for the listeners,
        // which get this dialog.
        preferences = PreferenceStore(requireContext())

        sortValue = preferences!!.getString("sort")

        walkSpeedValue = preferences?.getString("walkSpeed")

        // For example, a stored value equal to SortType.PRICE.str checks the fare button, while
        // null or any other string checks the fast button.
        when (sortValue) {
            SortType.EKISPERT.str -> view.requireViewById<RadioButton>(R.id.radio_button_fast).isChecked = true
            SortType.PRICE.str -> view.requireViewById<RadioButton>(R.id.radio_button_fare).isChecked = true
            SortType.TRANSFER.str -> view.requireViewById<RadioButton>(R.id.radio_button_easy).isChecked = true
            else -> view.requireViewById<RadioButton>(R.id.radio_button_fast).isChecked = true
        }

        when (walkSpeedValue) {
            Speed.WALK_SLOW.str -> view.requireViewById<RadioButton>(R.id.radio_button_walk_slowly).isChecked = true
            Speed.WALK_NORMAL.str -> view.requireViewById<RadioButton>(R.id.radio_button_walk_normally).isChecked = true
            Speed.WALK_FAST.str -> view.requireViewById<RadioButton>(R.id.radio_button_walk_fast).isChecked = true
            else -> view.requireViewById<RadioButton>(R.id.radio_button_walk_normally).isChecked = true
        }

        // The listeners are attached only after the initial checks, so pre-selecting the buttons
        // does not fire them.
        val radioGroupTrain = view.requireViewById<RadioGroup>(R.id.radio_group_sort)

        radioGroupTrain.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        val radioGroupTypeWalk = view.requireViewById<RadioGroup>(R.id.radio_group_walk_speed)

        radioGroupTypeWalk.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        val cancel = view.requireViewById<Button>(R.id.button_cancel)

        cancel.setOnClickListener(BusModeTask(this, 0))

        val ok = view.requireViewById<Button>(R.id.button_ok)

        ok.setOnClickListener(BusModeTask(this, 1))

        return AlertDialog.Builder(requireActivity())
            .setView(view)
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    /**
     * The dialog closes whenever the host pauses and is not restored on resume.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
