/*
 * Inflates its layout and then watches HomeTopViewModel's activity-scoped errorState through a
 * TicketSheetObserver with index NONE. The observer is bound to the view lifecycle, so
 * registration happens again each time the view is recreated.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.home.HomeTopViewModel
import app.ui.binding.ContainerBinding
import jp.elvorio.emot.R

class MfittWebFragment : Fragment() {

    private val viewModel: HomeTopViewModel by activityViewModels()

    @JvmField var loaded = false
    companion object {
        const val NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding stays local, so the fragment keeps no reference to the view after this
        // method returns.
        val binding: ContainerBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mfitt_web_view, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered in onViewCreated with viewLifecycleOwner. A recreated view gets a fresh
        // observer, and the old one is removed with the old view.
        viewModel.errorState.observe(viewLifecycleOwner, TicketSheetObserver(
                this,
                NONE
        ))
    }
}
