package app.web

/**
 * MyTicketFragment's answer to its mode filter (SwitchLambda kind 29 in the first commit): when the
 * MY_TICKET mode is chosen (true), the ticket web views of its tab pages reload, and the filter goes
 * back to false.
 */
class MyTicketReloadHandler(private val fragment: MyTicketFragment) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        if (o as Boolean? == true) {
            for (page in fragment.childFragmentManager.fragments.filterIsInstance<ReservedTicketListFragment>()) {
                val ticketWebView = page.ticketWebViewFragment ?: continue
                if (ticketWebView.view != null) ticketWebView.webView.post { ticketWebView.webView.reload() }
            }
            fragment.viewModel.resultState.value = false
        }
    }
}
