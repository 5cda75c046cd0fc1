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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProfileFormBinding
import app.dialog.BaseFragment
import jp.elvorio.emot.R
import jp.elvorio.emot.R.id as ViewId
import logging.LoggerHolder
import register.profile.ApplicationViewModelFactory
import register.profile.RegisterProfileFragmentArgs
import register.profile.RegisterProfileViewModel

class RegisterProfileFragment() : BaseFragment() {

    companion object {
        const val defaultCode = 0
    }

    private lateinit var binding: ProfileFormBinding
    /**
     * Profile rules: minimum age 23, earliest birth year 1940, upper number bound 9999.
     */
    val minAge = 23
    val earliestBirthYear = 1940
    val maxNumber = 9999

    val items = ArrayList<Any>()
    var name = ""
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val lazyPicker: kotlin.Lazy<DatePickerDialog> =
        lazy { DatePickerDialog(requireContext()) }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val navArgs by navArgs<RegisterProfileFragmentArgs>()
    private lateinit var viewModel: RegisterProfileViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 2235 with RESULT_OK is logged; cancelled or other results are ignored.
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
        // Scoped to the activity, so other fragments in the same activity share this view model
        // and its status.
        viewModel = ViewModelProvider(requireActivity(), ApplicationViewModelFactory(requireActivity().getApplication())).get(RegisterProfileViewModel::class.java)
        binding.toolbar.setNavigationIcon(R.drawable.b_return)
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                goBackOrExit()
            }
        })

        binding.registerButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.progressBar.visibility = View.VISIBLE
            }
        })

        binding.genderGroup.setOnCheckedChangeListener { _, _ -> }

        // Set after the listener is attached, so it fires once; the listener does nothing.
        binding.otherButton.isChecked = true

        // Spinner stays up until a status arrives; a null status leaves it showing.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.status = viewModel.repository.fetchStatus()
        // The activity is the lifecycle owner, so the observer stays active after this fragment's
        // view is gone.
        viewModel.status?.observe(requireActivity(), Observer { status ->
            if (status != null && status.code == 200) {
                goBackOrExit()
            } else if (status != null) {
                // Posted to the main looper so the error views update on the UI thread after the
                // current frame.
                mainHandler.post {
                    binding.progressBar.visibility = View.GONE
                    binding.errorTextView.visibility = View.VISIBLE
                    binding.errorTextView.text = status.message
                }
            }
        })
    }

    override fun goBackOrExit() {
        val bundle = Bundle().apply {
            // Carries the onboarding flag forward so the account top screen knows the flow it came
            // from.
            putBoolean("is_onboarding", navArgs.isOnboarding)
        }
        findNavController().navigate(ViewId.accountTopFragment, bundle)
    }


}
