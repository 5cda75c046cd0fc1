/*
 * Shows message with one action button, which reports RESULT_OK with an empty Intent to the target
 * fragment under targetRequestCode and then closes the dialog.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.app.Dialog
import app.dialog.BaseDialogFragment
import app.ui.binding.ActionTextBinding

class NotCreditDialogFragment : BaseDialogFragment() {
    lateinit var binding: ActionTextBinding
    var message: String = ""
    override fun createDialog(): Dialog {
        binding = ActionTextBinding.inflate(layoutInflater)
        binding.messageText.text = message
        binding.actionButton.setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
            dismiss()
        }
        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    override fun onPause() {
        // Because the dialog is dismissed on pause, it is not there when the user comes back.
        super.onPause()
        dismiss()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
