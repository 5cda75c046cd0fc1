package app.belteno.dialog

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The buttons of SortSpeedDialog: kind 0 cancels; any other kind (OK) saves the sort order and the
 * walking speed under "sort" and "walkSpeed", tells the target fragment (RESULT_OK) and closes.
 */
class BusModeTask(private val dialog: SortSpeedDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 0) {
            dialog.preferences?.putString("sort", dialog.sortValue)
            dialog.preferences?.putString("walkSpeed", dialog.walkSpeedValue)
            dialog.targetFragment?.onActivityResult(dialog.targetRequestCode, Activity.RESULT_OK, Intent())
        }
        dialog.dismiss()
    }
}
