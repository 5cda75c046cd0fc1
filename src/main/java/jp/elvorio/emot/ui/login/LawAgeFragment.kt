/*
 * Shows a completion message with one button and records acceptance of the terms in the
 * preferences as soon as its view is built. The button and the back key share one path back to the
 * account screen.
 */
package jp.elvorio.emot.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import jp.elvorio.emot.R
import preference.PreferenceStore

/**
 * Shown once the registration went through: the terms are accepted (accept_law, which the account
 * screen reads). Done returns to the account screen.
 */
class LawAgeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every view creation, so coming back to this screen writes the same true
        // value again.
        PreferenceStore(requireContext()).putBoolean("accept_law", true)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(R.string.registration_completed) })
            addView(Button(context).apply {
                id = R.id.button_next
                text = getString(R.string.next)
                setOnClickListener { onBackPressed() }
            })
        }
    }

    /**
     * Pops back to the account screen and keeps it (inclusive is false). If that screen is not on
     * the stack, nothing is popped.
     */
    override fun onBackPressed() {
        findNavController().popBackStack(R.id.accountTopFragment, false)
    }
}
