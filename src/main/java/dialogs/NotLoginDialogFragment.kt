package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment
import app.ui.binding.SingleButtonBinding2
import jp.elvorio.emot.model.search.DialogKey

class NotLoginDialogFragment : BaseDialogFragment() {
    lateinit var binding: SingleButtonBinding2
    override fun createDialog(): Dialog {
        binding = SingleButtonBinding2.inflate(layoutInflater)
        binding.actionButton.setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
            dismiss()
        }
        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    /**
     * Back press or outside touch posts IS_CANCELABLE true under NOT_LOGIN_REQUEST so the parent
     * can react; the OK button posts no fragment result, it reports RESULT_OK to the target fragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        val result = bundleOf(DialogKey.IS_CANCELABLE.value to true)
        parentFragmentManager.setFragmentResult( DialogKey.NOT_LOGIN_REQUEST.value, result)
        dismiss()
    }

    /**
     * Closes whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onDismissRequested() {
        dismiss()
    }
    companion object {
        const val DEFAULT_MODE = 0
    }
}
