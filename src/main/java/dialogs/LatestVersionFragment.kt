/*
 * Shows a full-width dialog that cannot be cancelled, so its single button is the only way this
 * class closes it. Its view is supplied through onCreateView rather than createDialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.dialog.BaseDialogFragment
import app.ui.binding.SingleButtonBaseBinding

class LatestVersionFragment : BaseDialogFragment() {

    lateinit var binding: SingleButtonBaseBinding
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = SingleButtonBaseBinding.inflate(inflater, group, false)
        binding.actionButton.setOnClickListener {
            dismiss()
        }
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is applied after super.onStart, once the dialog's window is set up; a null
        // dialog or window is skipped.
        val dialog = dialog
        dialog ?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
