/*
 * Shows a fixed layout under a toolbar whose back arrow leaves this destination. The view is
 * inflated in onCreateView, and the toolbar is wired in onViewCreated, once the binding exists.
 */
package jp.elvorio.emot.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment2
import app.ui.binding.ToolbarBinding
import jp.elvorio.emot.R

/**
 * The information providers named by the app info screen.
 */
class InfoProvidedFragment : BaseFragment2() {

    lateinit var binding: ToolbarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_provided, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.b_return)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
    }

    /**
     * Pops only the top entry, so the user returns to whichever destination opened this screen,
     * such as the app info screen.
     */
    fun navigateBack() {
        findNavController().popBackStack()
    }
}
