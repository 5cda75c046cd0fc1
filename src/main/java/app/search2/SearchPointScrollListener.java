/*
 * Refills one of the point dialog's ticket lists from its cache and schedules an adapter refresh.
 * The action number given at construction chooses the list. The scroll view passed to h is only
 * null-checked.
 */
package app.search2;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Called when one of the dialog's scroll views reaches its end. Action 0 refills the history ticket
 * list from historyTicketsCache; any other value refills the search ticket list from searchTicketsCache.
 */
public final class SearchPointScrollListener {
    public final int action;
    public final SearchPointDialogFragment fragment;

    public SearchPointScrollListener(SearchPointDialogFragment searchPointDialogFragment, int action) {
        this.action = action;
        this.fragment = searchPointDialogFragment;
    }

    public final void h(NestedScrollView nestedScrollView) {
        int action = this.action;
        SearchPointDialogFragment searchPointDialogFragment = this.fragment;
        boolean hasItems = true;
        switch (action) {
            case 0: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedScrollView, "<anonymous parameter 0>");
                vk.a_2.b();
                ArrayList tickets = searchPointDialogFragment.historyTickets;
                // An empty list stays empty and nothing is posted, even when its cache holds
                // entries.
                if (tickets.size() <= 0) {
                    hasItems = false;
                }
                if (hasItems) {
                    // The contents are replaced in place on the same ArrayList. With 5 shown items
                    // and 30 cached, the list ends up holding the 30.
                    tickets.clear();
                    tickets.addAll(searchPointDialogFragment.historyTicketsCache);
                    tickets.toString();
                    vk.a_2.b();
                    // Posted so the adapter refresh runs on the handler after this callback. The
                    // history branch passes 12 to AdapterNotifier and the search branch passes 10.
                    searchPointDialogFragment.handler.post(new AdapterNotifier(searchPointDialogFragment, 12));
                    return;
                }
                return;
            }
            default: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedScrollView, "<anonymous parameter 0>");
                vk.a_2.b();
                ArrayList searchTickets = searchPointDialogFragment.searchTickets;
                if (searchTickets.size() <= 0) {
                    hasItems = false;
                }
                if (hasItems) {
                    // Repeats the same steps for searchTickets and searchTicketsCache.
                    searchTickets.clear();
                    searchTickets.addAll(searchPointDialogFragment.searchTicketsCache);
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
