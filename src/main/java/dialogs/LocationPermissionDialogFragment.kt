/*
 * Shows a two-button dialog whose OK and cancel buttons each get a LocationClickListener, and both
 * listeners share one PreferenceStore built from the current context. Back press, outside touch
 * and pausing all simply dismiss the dialog.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import app.dialog.BaseDialogFragment
import preference.PreferenceStore
import app.ui.binding.DialogButtonsBinding

class LocationPermissionDialogFragment : BaseDialogFragment() {
    lateinit var binding: DialogButtonsBinding

    override fun onDismissRequested() {
        dismiss()
    }

    override fun createDialog(): Dialog {
        binding = DialogButtonsBinding.inflate(layoutInflater)
        val preferenceStore = PreferenceStore(requireContext())

        val okButton = binding.okButton
        okButton.setOnClickListener(
            LocationClickListener(
                this,
                preferenceStore
            )
        )
        val cancelButton = binding.cancelButton
        // The arguments are passed in the reverse order from the OK button's, which selects a
        // different LocationClickListener constructor; keep this order to keep the cancel
        // behaviour.
        cancelButton.setOnClickListener(
            LocationClickListener(
                preferenceStore,
                this
            )
        )

        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
