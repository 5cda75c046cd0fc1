/*
 * Shows a one-button message dialog whose text comes from message, which must be set before the
 * dialog is created. Pressing the button, cancelling and pausing all end in onDismissRequested.
 * That method dismisses the dialog and clears the shared AppPreferences.isAlertShowing flag, so
 * the flag is reset however the dialog closes.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.dialog.BaseDialogFragment
import app.state.AppPreferences
import app.ui.binding.ButtonTextBinding

class AlertDialogFragment : BaseDialogFragment() {

    var clickListener: View.OnClickListener? = null
    lateinit var binding : ButtonTextBinding
    var message : String = ""
    override fun createDialog(): Dialog {
        binding = ButtonTextBinding.inflate(layoutInflater)
        binding.text.text = message
        // OK runs the caller's listener, then hands RESULT_OK to the target fragment, then closes.
        binding.button.setOnClickListener {
            clickListener?.onClick(it)
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
            onDismissRequested()
        }
        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    override fun onCancel(dialog: DialogInterface) {
        onDismissRequested()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's listener so this destroyed fragment no longer keeps a reference to
        // it.
        clickListener = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing closes the dialog rather than leaving it to be shown again later, and it also
        // clears the flag.
        onDismissRequested()
    }

    override fun onDismissRequested() {
        dismiss()
        AppPreferences.isAlertShowing = false
    }
    companion object {
        const val DEFAULT_MODE = 0
    }

}
