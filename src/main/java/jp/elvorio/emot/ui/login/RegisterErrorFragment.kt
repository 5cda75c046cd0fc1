/*
 * Shows a registration error whose text comes from the navigation arguments. The OK button pops
 * the back stack. errorViewModel is the navArgs-backed arguments object and is read once, when the
 * view is created.
 */
package jp.elvorio.emot.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment2
import app.login.callbacks.RegisterErrorArgs
import app.ui.binding.DialogRegisterErrorBinding

class RegisterErrorFragment : BaseFragment2() {

    private val errorViewModel by navArgs<RegisterErrorArgs>()

    private lateinit var binding: DialogRegisterErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRegisterErrorBinding
            .inflate(inflater, container, false)

        binding.detailText.text = errorViewModel.errorMessage

        binding.okButton.setOnClickListener {
            // The navigation controller is found from the clicked view rather than from the
            // fragment.
            it.findNavController().popBackStack()
        }
        return binding.root
    }

}
