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

/**
 * The country of residence before the terms are accepted; the app serves Japan only, which is
 * what registration sends (country "JP"). Next opens the policy acceptance.
 */
class CountriesSelectionFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(R.string.country_japan) })
            addView(Button(context).apply {
                id = R.id.button_next
                text = getString(R.string.next)
                setOnClickListener { findNavController().navigate(R.id.policyAcceptationFragment) }
            })
        }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }
}
