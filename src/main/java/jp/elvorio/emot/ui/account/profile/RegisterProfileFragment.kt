/*
 * Runs the profile registration form. onViewCreated takes a RegisterProfileViewModel scoped to the
 * activity and wires the toolbar, register button and gender group to listeners that receive this
 * fragment. It preselects the "other" gender, then shows a spinner while the repository loads the
 * saved profile into the form through a callback. The toolbar arrow and the system back press both
 * lead to goBackOrExit, which navigates to the account top screen and passes on the onboarding
 * flag from the arguments.
 */
package jp.elvorio.emot.ui.account.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProfileFormBinding
import app.dialog.BaseFragment
import jp.elvorio.emot.R
import jp.elvorio.emot.R.id as ViewId
import logging.LoggerHolder
import api.UserManager2
import register.profile.ApplicationViewModelFactory
import register.profile.CheckedChangeListener
import register.profile.RegisterProfileCallback
import register.profile.RegisterProfileClickListener
import register.profile.RegisterProfileFragmentArgs
import register.profile.RegisterProfileViewModel

class RegisterProfileFragment() : BaseFragment() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: ProfileFormBinding
    val minAge = 23
    val earliestBirthYear = 1940
    val maxNumber = 9999

    val items = ArrayList<Any>()
    var name = ""
    /**
     * The dialog is built only at first use, because requireContext throws before the fragment is
     * attached.
     */
    private val lazyPicker: kotlin.Lazy<DatePickerDialog> =
        lazy { DatePickerDialog(requireContext()) }

    /** The session, which the register button checks before the profile is sent. */
    val userManager: kotlin.Lazy<UserManager2> = lazy { UserManager2.getInstance(requireContext()) }

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The delegate is kept as a Lazy, and goBackOrExit reads its value, so the arguments are
     * parsed only when the user leaves.
     */
    val navArgs = navArgs<RegisterProfileFragmentArgs>()
    lateinit var viewModel: RegisterProfileViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 2235 with RESULT_OK is acted on, and then only by logging; every other
        // result is just passed to super.
        if (requestCode == 2235 && resultCode == Activity.RESULT_OK) {
            LoggerHolder.logger.log()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity means every fragment of that activity gets the same view model
        // and it outlives this view. The factory hands it the Application.
        viewModel = ViewModelProvider(requireActivity(), ApplicationViewModelFactory(requireActivity().getApplication())).get(RegisterProfileViewModel::class.java)
        binding.toolbar.setNavigationIcon(R.drawable.b_return)
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                goBackOrExit()
            }
        })

        // The same listener class serves other fragments; mode 1 selects the register-button
        // behaviour.
        binding.registerButton.setOnClickListener(RegisterProfileClickListener(this, 1))

        binding.genderGroup.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        // The group's listener is attached first, so checking "other" here also reaches
        // CheckedChangeListener as the initial gender choice.
        binding.otherButton.isChecked = true

        // Spinner stays up until the saved profile arrives; mode 0 of RegisterProfileCallback
        // fills the form from it (GET /users/{id}/profile once the tokens are fresh).
        binding.progressBar.visibility = View.VISIBLE
        viewModel.repository.loadProfile(RegisterProfileCallback(this, 0))
    }

    /**
     * Exposes the base class's showMessage so the callbacks and listeners holding this fragment
     * can report errors.
     */
    fun showErrorMessage(message: String) = showMessage(message)

    /**
     * The base class's back handling is sent to the same exit path as the toolbar arrow.
     */
    override fun onBackPressed() = goBackOrExit()

    fun goBackOrExit() {
        // Copying is_onboarding from this screen's arguments lets the account top screen open in
        // the same mode. Navigating pushes that screen rather than popping back to an earlier
        // copy.
        val bundle = Bundle().apply {
            putBoolean("is_onboarding", navArgs.value.isOnboarding)
        }
        findNavController().navigate(ViewId.accountTopFragment, bundle)
    }


}
