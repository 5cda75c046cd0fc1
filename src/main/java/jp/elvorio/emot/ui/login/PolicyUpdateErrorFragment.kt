/*
 * Shows a policy update error dialog across the full screen width, closed by its button. It is
 * built the same way as the guide dialog, except that ThemedDialog gets 1 instead of 0.
 */
package jp.elvorio.emot.ui.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.dialog.BaseDialogFragment
import app.login.callbacks.ThemedDialog
import app.ui.binding.DialogPolicyUpdateErrorBinding

class PolicyUpdateErrorFragment : BaseDialogFragment() {

    private lateinit var binding: DialogPolicyUpdateErrorBinding

    override fun createDialog(): Dialog = ThemedDialog(
        requireContext(),
        theme,
        1
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPolicyUpdateErrorBinding
            .inflate(inflater, container, false)
        binding.button.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Sizing is done in onStart because the dialog window is only available once the
            // dialog exists.
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

}
