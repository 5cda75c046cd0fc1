/*
 * Shows a dialog whose set-profile and cancel buttons both use ProfileClickListener, told apart by
 * codes 0 and 1. The dialog closes itself whenever the fragment pauses.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import app.dialog.BaseDialogFragment
import app.ui.binding.ProfileSetBaseBinding

class NotProfileDialogFragment : BaseDialogFragment() {
    lateinit var binding: ProfileSetBaseBinding
    var enabled: Boolean = false

    override fun createDialog(): Dialog {
        binding = ProfileSetBaseBinding.inflate(layoutInflater)
        binding.setProfileButton.setOnClickListener(ProfileClickListener(this, 0))
        binding.cancelButton.setOnClickListener(ProfileClickListener(this, 1))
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
