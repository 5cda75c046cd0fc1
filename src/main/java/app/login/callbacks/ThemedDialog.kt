package app.login.callbacks

import android.app.Dialog
import android.content.Context

/**
 * The dialog window of the policy dialogs, in the dialog fragment's theme. [kind] 0 is the policy
 * guide, which back closes; 1 is the policy update error, which only its button closes.
 */
class ThemedDialog(context: Context, theme: Int, kind: Int) : Dialog(context, theme) {
    init {
        setCancelable(kind == 0)
        setCanceledOnTouchOutside(false)
    }
}
