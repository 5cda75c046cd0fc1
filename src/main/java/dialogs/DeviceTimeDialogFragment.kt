/*
 * Shows message in a dialog that back press and outside touch cannot cancel; this class never
 * dismisses it, so closing it is up to whoever showed it.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import app.dialog.BaseDialogFragment
import app.ui.binding.SingleTextBinding2

class DeviceTimeDialogFragment : BaseDialogFragment() {
    lateinit var binding: SingleTextBinding2
    var message = ""
    override fun createDialog(): Dialog {
        binding = SingleTextBinding2.inflate(layoutInflater)
        binding.textView.text = message

        val builder = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
        isCancelable = false
        return builder.create()
    }
}
