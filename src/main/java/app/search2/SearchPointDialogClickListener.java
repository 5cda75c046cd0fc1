/*
 * Handles three click actions of the point-search dialog, chosen by the action number given at
 * construction. Action 0 closes the dialog: the fragment prepares for closing, then the back stack
 * is popped. Action 1 and any other value each refill a shown list from its cache, hide one
 * section of the binding and post an adapter refresh through the fragment's handler.
 */
package app.search2;

import android.view.View;

import java.util.ArrayList;

import androidx.navigation.fragment.NavHostFragment;
import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment;

import app.ui.binding.PointSearchBaseBinding;

import kotlin.jvm.internal.Intrinsics;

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
                // Throws at once if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(searchPointDialogFragment, "this$0");
                vk.a_2.b();
                // Called before popping, so it runs while the dialog is still on the back stack.
                searchPointDialogFragment.prepareClose();
                NavHostFragment.findNavController(searchPointDialogFragment).popBackStack();
                return;
            }
            case 1: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointDialogFragment, "this$0");
                ArrayList histories = searchPointDialogFragment.historyPoints;
                // An empty history list is left alone even if the cache holds entries. With 0
                // shown items, nothing is hidden or refreshed.
                if (histories.size() <= 0) {
                    hasItems = false;
                }
                if (hasItems) {
                    PointSearchBaseBinding pointSearchBaseBinding = searchPointDialogFragment.binding;
                    if (pointSearchBaseBinding != null) {
                        pointSearchBaseBinding.setTicketVisible(false);
                        // Clear followed by addAll swaps the contents in place on the same
                        // ArrayList object. With 3 shown items and 20 cached, the list ends up
                        // holding those 20.
                        histories.clear();
                        histories.addAll(searchPointDialogFragment.historyPointsCache);
                        histories.toString();
                        vk.a_2.b();
                        // The refresh is posted rather than run here, so it runs on the handler
                        // after this click returns. The history branch passes 13 to
                        // AdapterNotifier and the search-point branch passes 11.
                        searchPointDialogFragment.handler.post(new AdapterNotifier(searchPointDialogFragment, 13));
                        return;
                    }
                    // A null binding here is reported under the name "binding" instead of failing
                    // later.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            default: {
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointDialogFragment, "this$0");
                ArrayList points = searchPointDialogFragment.searchPoints;
                if (points.size() <= 0) {
                    hasItems = false;
                }
                if (hasItems) {
                    PointSearchBaseBinding pointSearchBaseBinding = searchPointDialogFragment.binding;
                    if (pointSearchBaseBinding != null) {
                        // Mirrors the history branch for searchPoints: it hides the point section
                        // and refills the list from searchPointsCache.
                        pointSearchBaseBinding.setPointVisible(false);
                        points.clear();
                        points.addAll(searchPointDialogFragment.searchPointsCache);
                        points.toString();
                        vk.a_2.b();
                        searchPointDialogFragment.handler.post(new AdapterNotifier(searchPointDialogFragment, 11));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
        }
    }
}
