package app.search2;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment;

import a3.k_2;

import app.coroutine.l0_2;

/**
 * Scroll callback for the dialog. Action 0 resets the ticket list from ticketCache; any other
 * value resets the search ticket list from searchTicketCache.
 */
public final class SearchPointScrollListener implements k_2 {
    public final int action;
    public final SearchPointDialogFragment fragment;

    public SearchPointScrollListener(SearchPointDialogFragment searchPointDialogFragment, int action) {
        this.action = action;
        this.fragment = searchPointDialogFragment;
    }

    @Override
    public final void h(NestedScrollView nestedScrollView) {
        int action = this.action;
        SearchPointDialogFragment searchPointDialogFragment = this.fragment;
        boolean hasItems = true;
        switch (action) {
            case 0: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                l0_2.i(searchPointDialogFragment, "this$0");
                l0_2.i(nestedScrollView, "<anonymous parameter 0>");
                vk.a_2.b();
                ArrayList tickets = searchPointDialogFragment.tickets;
                // Nothing happens when the list is empty, so an empty list stays empty even if its
                // cache holds entries.
                if (tickets.size() <= 0) {
                    hasItems = false;
                }
                if (hasItems) {
                    // The list is refilled in place, keeping the fragment's list object. The
                    // adapter refresh is then posted with code 12, or 10 for search tickets.
                    tickets.clear();
                    tickets.addAll(searchPointDialogFragment.ticketCache);
                    tickets.toString();
                    vk.a_2.b();
                    searchPointDialogFragment.handler.post(new AdapterNotifier(searchPointDialogFragment, 12));
                    return;
                }
                return;
            }
            default: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                l0_2.i(searchPointDialogFragment, "this$0");
                l0_2.i(nestedScrollView, "<anonymous parameter 0>");
                vk.a_2.b();
                ArrayList searchTickets = searchPointDialogFragment.searchTickets;
                if (searchTickets.size() <= 0) {
                    hasItems = false;
                }
                if (hasItems) {
                    searchTickets.clear();
                    searchTickets.addAll(searchPointDialogFragment.searchTicketCache);
                    searchTickets.toString();
                    vk.a_2.b();
                    searchPointDialogFragment.handler.post(new AdapterNotifier(searchPointDialogFragment, 10));
                    return;
                }
                return;
            }
        }
    }
}
