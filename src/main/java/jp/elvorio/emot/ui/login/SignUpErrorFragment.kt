/*
 * Shows a sign-up error screen whose one button, like the back press, only navigates up to the
 * previous destination.
 */
package jp.elvorio.emot.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dialog.BaseFragment
import app.ui.binding.ButtonBaseBinding2
import app.interop.FragmentNavigation

class SignUpErrorFragment : BaseFragment() {
    private lateinit var binding: ButtonBaseBinding2
    private val registerViewModel: RegisterViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a container; the fragment returns the root and the framework attaches
        // it.
        binding = ButtonBaseBinding2.inflate(inflater)
        binding.actionButton.setOnClickListener {
            FragmentNavigation.findNavController(this).navigateUp()
        }

        return binding.root
    }

    override fun onBackPressed() {
        FragmentNavigation.findNavController(this).navigateUp()
    }
}
