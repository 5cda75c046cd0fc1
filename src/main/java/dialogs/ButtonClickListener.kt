/*
 * Handles clicks for a TransferDialogFragment, with the behaviour chosen by the action code fixed
 * at construction. Code 0 copies a text to the clipboard and shows a toast. Code 1 offers the same
 * text to another app through a plain-text share intent. Any other value dismisses the owner. The
 * text is the owner's header and summary followed by two string resources, each on its own line.
 */
package dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import jp.elvorio.emot.R

class ButtonClickListener(private val owner: TransferDialogFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val clipboard = owner.requireActivity().applicationContext.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "detail",
                        owner.header + owner.summary + "\n" + owner.getString(R.string.transfer_mail_detail) + "\n" + owner.getString(
                            R.string.transfer_mail_url
                        )
                    )
                )
                Toast.makeText(owner.context, owner.getString(R.string.copy_clipboard), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        owner.header + owner.summary + "\n" + owner.getString(R.string.transfer_mail_detail) + "\n" + owner.getString(
                            R.string.transfer_mail_url
                        )
                    )
                }
                // Starts the share only when some activity can handle it, because startActivity
                // with no match would throw ActivityNotFoundException.
                if (sendIntent.resolveActivity(owner.requireActivity().packageManager) != null) {
                    owner.startActivity(sendIntent)
                }
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
