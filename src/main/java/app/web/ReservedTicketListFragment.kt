/*
 * Shows one ticket tab as a web page. newInstance stores the tab's enum name, and onCreateView
 * makes an empty container with the ticket_web_view id. onViewCreated then puts a
 * TicketWebViewFragment for the tab's URL into that container, so the arguments must hold TAB_TYPE
 * before the view is made.
 */
package app.web

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import ticketweb.TicketWebViewFragmentArgs

/**
 * A tab of the MY_TICKET page: the ticket web view (TicketWebViewFragment, with its bridge) on the
 * page of its [TabType], as the ticket store and MFITT pages show theirs.
 */
open class ReservedTicketListFragment : Fragment() {

    /**
     * A missing argument fails at !!, and a name outside TabType makes valueOf throw.
     */
    val tabType: TabType get() = TabType.valueOf(requireArguments().getString(TAB_TYPE)!!)

    /** The tab's ticket web view, once added. */
    val ticketWebViewFragment: TicketWebViewFragment?
        get() = childFragmentManager.findFragmentById(R.id.ticket_web_view) as TicketWebViewFragment?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.ticket_web_view }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the restored child fragment already fills the container, and replacing it
        // would reload the page.
        if (savedInstanceState != null) return
        // For ONGOING_TICKET this gives
        // .../index.html#/my-ticket/ongoing?<language>=ja&<platform>=<android>, with the three
        // names taken from string resources and the query placed after the #.
        val url = Uri.parse("https://app.sample-host.example/index.html#/" + tabType.path).buildUpon().toString() +
            "?" + getString(R.string.language) + "=ja&" + getString(R.string.platform) + "=" + getString(R.string.android)
        val ticketWebViewFragment = TicketWebViewFragment()
        ticketWebViewFragment.arguments = TicketWebViewFragmentArgs(url, false).toBundle()
        childFragmentManager.beginTransaction().replace(R.id.ticket_web_view, ticketWebViewFragment).commit()
    }

    companion object {
        const val TAB_TYPE = "tabType"

        fun newInstance(tabType: TabType): ReservedTicketListFragment =
            ReservedTicketListFragment().apply { arguments = Bundle().apply { putString(TAB_TYPE, tabType.name) } }
    }
}
