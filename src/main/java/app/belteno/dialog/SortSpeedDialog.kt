package app.belteno.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import app.dialog.BaseDialogFragment
import app.preference.PreferenceStore
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.condition.SortType
import jp.elvorio.maasjapan.model.condition.Speed

class SortSpeedDialog : BaseDialogFragment() {

    var walkSpeedValue: String? = null

    var sortValue: String? = null

    var preferences: PreferenceStore? = null

    override fun onCreateDialog(): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_transfer, null)

        preferences = PreferenceStore(requireContext())

        // A missing key yields null, which the branches below treat like any unknown value.
        sortValue = preferences!!.sharedPreferences.getString("sort", null)

        walkSpeedValue = preferences?.sharedPreferences?.getString("walkSpeed", null)

        // EKISPERT and any unknown or missing sort both check the fast button.
        when (sortValue) {
            SortType.EKISPERT.str -> view.findViewById<RadioButton>(R.id.radio_button_fast).isChecked = true
            SortType.PRICE.str -> view.findViewById<RadioButton>(R.id.radio_button_fare).isChecked = true
            SortType.TRANSFER.str -> view.findViewById<RadioButton>(R.id.radio_button_easy).isChecked = true
            else -> view.findViewById<RadioButton>(R.id.radio_button_fast).isChecked = true
        }

        // An unknown or missing walk speed checks the normal button.
        when (walkSpeedValue) {
            Speed.WALK_SLOW.str -> view.findViewById<RadioButton>(R.id.radio_button_walk_slowly).isChecked = true
            Speed.WALK_NORMAL.str -> view.findViewById<RadioButton>(R.id.radio_button_walk_normally).isChecked = true
            Speed.WALK_FAST.str -> view.findViewById<RadioButton>(R.id.radio_button_walk_fast).isChecked = true
            else -> view.findViewById<RadioButton>(R.id.radio_button_walk_normally).isChecked = true
        }

        // Saved choices are checked before the listeners attach, so restoring them fires no change
        // callbacks.
        val radioGroupTrain = view.findViewById<RadioGroup>(R.id.radio_group_sort)

        // Listener kind 0 handles the sort group, and kind 1 handles the walk-speed group.
        radioGroupTrain.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        val radioGroupTypeWalk = view.findViewById<RadioGroup>(R.id.radio_group_walk_speed)

        radioGroupTypeWalk.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        val cancel = view.findViewById<Button>(R.id.button_cancel)

        // Kind 0 serves cancel, and kind 1 serves ok.
        cancel.setOnClickListener(BusModeTask(this, 0))

        val ok = view.findViewById<Button>(R.id.button_ok)

        ok.setOnClickListener(BusModeTask(this, 1))

        return AlertDialog.Builder(requireActivity())
            .setView(view)
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissDialog(false, false)
    }

    /**
     * Pausing closes the dialog, the same as cancelling.
     */
    override fun onPause() {
        super.onPause()
        dismissDialog(false, false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
