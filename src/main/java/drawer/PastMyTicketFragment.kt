package drawer

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

/** The PAST_MY_TICKET_COUPON section: its navigation host (past_my_ticket_navigation), inflated from fragment_past_my_ticket. */
class PastMyTicketFragment : Fragment(R.layout.fragment_past_my_ticket)
