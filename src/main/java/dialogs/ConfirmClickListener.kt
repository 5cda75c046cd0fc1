package dialogs

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The confirm dialog's two buttons: action 0 (OK) reports RESULT_OK to the target fragment with its
 * request code, then closes; action 1 only closes.
 */
class ConfirmClickListener(private val owner: ConfirmDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            owner.targetFragment?.onActivityResult(owner.targetRequestCode, Activity.RESULT_OK, Intent())
        }
        owner.dismiss()
    }
}
