package app.search2;

import android.view.View;

import java.util.ArrayList;

import jp.elvorio.emot.model.home.mode.Mode;
import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment;

import app.ui.binding.PointSearchBaseBinding;

import app.coroutine.l0_2;

/**
 * One click handler shared by several views of the dialog. The action code fixed at construction
 * picks the branch: 0 closes the dialog, 1 restores the history list, and any other value restores
 * the point list.
 */
public final class SearchPointDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SearchPointDialogFragment fragment;

    public SearchPointDialogClickListener(SearchPointDialogFragment searchPointDialogFragment, int action) {
        this.action = action;
        this.fragment = searchPointDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SearchPointDialogFragment searchPointDialogFragment = this.fragment;
        boolean isTicketMode = false;
        boolean hasItems = true;
        switch (action) {
            case 0: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                l0_2.i(searchPointDialogFragment, "this$0");
                String.valueOf(searchPointDialogFragment.getPointViewModel().mode.d());
                vk.a_2.b();
                // Only the MY_TICKET, TICKET_STORE and MFITT modes flag the view model for refresh
                // before closing. Other modes close without setting the flag.
                if (l0_2.a(searchPointDialogFragment.getPointViewModel().mode.d(), Mode.MY_TICKET.getValue()) || l0_2.a(searchPointDialogFragment.getPointViewModel().mode.d(), Mode.TICKET_STORE.getValue()) || l0_2.a(searchPointDialogFragment.getPointViewModel().mode.d(), Mode.MFITT.getValue())) {
                    isTicketMode = true;
                }
                if (isTicketMode) {
                    searchPointDialogFragment.getPointViewModel().setShouldRefresh(true);
                }
                searchPointDialogFragment.prepareClose();
                a5.q_2.W(searchPointDialogFragment).p();
                return;
            }
            case 1: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                l0_2.i(searchPointDialogFragment, "this$0");
                ArrayList histories = searchPointDialogFragment.histories;
                // An empty list makes the click a no-op. The list is only refilled from its cache
                // when it already has items.
                if (histories.size() <= 0) {
                    hasItems = false;
                }
                if (hasItems) {
                    PointSearchBaseBinding pointSearchBaseBinding = searchPointDialogFragment.binding;
                    if (pointSearchBaseBinding != null) {
                        pointSearchBaseBinding.setTicketVisible(false);
                        // The list is cleared and refilled in place rather than replaced, so every
                        // holder of this same list object sees the cached contents.
                        histories.clear();
                        histories.addAll(searchPointDialogFragment.historyCache);
                        histories.toString();
                        vk.a_2.b();
                        // The adapter refresh is posted to the handler after the list is updated.
                        // Code 13 goes with the history list here, and 11 with the point list
                        // below.
                        searchPointDialogFragment.handler.post(new AdapterNotifier(searchPointDialogFragment, 13));
                        return;
                    }
                    // A null binding is treated as a hard error: the name is reported and the
                    // method never returns normally.
                    l0_2.N("binding");
                    throw null;
                }
                return;
            }
            default: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                l0_2.i(searchPointDialogFragment, "this$0");
                ArrayList points = searchPointDialogFragment.points;
                if (points.size() <= 0) {
                    hasItems = false;
                }
                if (hasItems) {
                    PointSearchBaseBinding pointSearchBaseBinding = searchPointDialogFragment.binding;
                    if (pointSearchBaseBinding != null) {
                        pointSearchBaseBinding.setPointVisible(false);
                        points.clear();
                        points.addAll(searchPointDialogFragment.pointCache);
                        points.toString();
                        vk.a_2.b();
                        searchPointDialogFragment.handler.post(new AdapterNotifier(searchPointDialogFragment, 11));
                        return;
                    }
                    l0_2.N("binding");
                    throw null;
                }
                return;
            }
        }
    }
}
