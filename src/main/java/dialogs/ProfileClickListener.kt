package dialogs

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The no-profile dialog's buttons: action 0 (set profile) reports RESULT_OK to the target fragment,
 * which opens the profile screen; action 1 (cancel) only closes.
 */
class ProfileClickListener(private val owner: NotProfileDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            owner.targetFragment?.onActivityResult(owner.targetRequestCode, Activity.RESULT_OK, Intent())
        }
        owner.dismiss()
    }
}
