/*
 * Builds a dialog that shows title and message, both set by the caller before creation, and wires
 * its OK button and title text to ConfirmClickListener with codes 0 and 1.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import app.dialog.BaseDialogFragment
import app.ui.binding.ButtonDialogBaseBinding

class ConfirmDialogFragment : BaseDialogFragment() {
    lateinit var binding: ButtonDialogBaseBinding
    var title : String = ""
    var message : String = ""
    override fun createDialog(): Dialog {
        binding = ButtonDialogBaseBinding.inflate(layoutInflater)
        binding.messageText.text = title
        binding.detailText.text = message
        // An empty message hides the detail line so that no blank gap is left under the title.
        if(message == ""){
            binding.detailText.visibility = View.GONE
        }
        binding.okButton.setOnClickListener(ConfirmClickListener(this, 0))
        binding.titleText.setOnClickListener(ConfirmClickListener(this, 1))
        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
