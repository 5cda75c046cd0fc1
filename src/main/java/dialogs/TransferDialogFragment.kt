package dialogs

import android.app.AlertDialog
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import app.dialog.BaseDialogFragment
import app.ui.binding.ThreeTextBaseBinding
import jp.elvorio.emot.R

/**
 * Ticket transfer: copies the transfer text ([header], then [summary], the detail and the URL lines)
 * to the clipboard, shares it with another app, or cancels (ButtonClickListener actions 0, 1, 2).
 */
class TransferDialogFragment(val header: String = "", val summary: String = "") : BaseDialogFragment() {

    lateinit var binding: ThreeTextBaseBinding

    override fun createDialog(): Dialog {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_share_detail_text, null, false)
        binding.firstText.setOnClickListener(ButtonClickListener(this, 0))
        binding.secondText.setOnClickListener(ButtonClickListener(this, 1))
        binding.thirdText.setOnClickListener(ButtonClickListener(this, 2))
        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }
}
