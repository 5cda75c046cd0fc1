/*
 * Shows a policy guide dialog across the full screen width, closed by its single action button.
 * The dialog is a ThemedDialog built with the fragment's theme and 0. Its window size is set in
 * onStart, when the dialog and its window exist, rather than in onCreateView.
 */
package jp.elvorio.emot.ui.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import app.login.callbacks.ThemedDialog
import app.ui.binding.DialogPolicyGuideBinding

class PolicyGuideFragment : BaseDialogFragment() {

    private lateinit var binding: DialogPolicyGuideBinding

    private val registerViewModel by activityViewModels<RegisterViewModel>()

    override fun createDialog(): Dialog = ThemedDialog(
        requireContext(),
        theme,
        0
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPolicyGuideBinding
            .inflate(inflater, container, false)
        binding.actionButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // The width matches the parent and the height wraps the content; the !! makes a dialog
            // without a window throw here.
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

}
