/*
 * Inflates the ticket store layout without keeping its binding. It forwards the activity-scoped
 * HomeTopViewModel's ticketStoreEvent to a TicketSheetObserver for as long as the fragment's view
 * exists.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import jp.elvorio.emot.R
import jp.elvorio.emot.databinding.FragmentTicketStoreBinding
import app.home.HomeTopViewModel

class TicketStoreFragment : Fragment() {

    private val vm: HomeTopViewModel by activityViewModels()

    @JvmField var initialized: Boolean = false

    companion object {
        const val DEFAULT_KEY = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<FragmentTicketStoreBinding>(
            inflater, R.layout.fragment_ticket_store, container, false
        ).root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key passed is DEFAULT_KEY + 1, which is 1. Because the observer is bound to
        // viewLifecycleOwner, it is removed when the view is destroyed, and recreating the view
        // registers a fresh one.
        vm.ticketStoreEvent.observe(viewLifecycleOwner, TicketSheetObserver(this, DEFAULT_KEY + 1))
    }

}
