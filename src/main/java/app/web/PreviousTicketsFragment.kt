package app.web

import android.os.Bundle

/** A tab of the past-tickets section (PastMyTicketTopFragment): the ticket web view on its tab's page. */
class PreviousTicketsFragment : ReservedTicketListFragment() {

    companion object {
        fun newInstance(tabType: TabType): PreviousTicketsFragment =
            PreviousTicketsFragment().apply { arguments = Bundle().apply { putString(TAB_TYPE, tabType.name) } }
    }
}
