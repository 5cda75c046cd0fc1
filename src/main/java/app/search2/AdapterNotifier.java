/*
 * Refreshes the list adapters of a SearchPointDialogFragment. run reads the type chosen at
 * construction and calls notifyDataSetChanged on one or both of its search and history adapters.
 * Types 0 and 1 refresh the point and ticket adapters of the search list or the history list
 * together. Every other type refreshes a single adapter, and any unlisted number falls to the
 * history points adapter.
 */
package app.search2;

import android.widget.BaseAdapter;

import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterNotifier implements Runnable {
    public final int notifyType;
    public final SearchPointDialogFragment fragment;

    public AdapterNotifier(SearchPointDialogFragment fragment, int type) {
        this.notifyType = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int type = notifyType;
        SearchPointDialogFragment searchPointDialogFragment = fragment;
        int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
        // Fails fast with a Kotlin null-parameter error when no fragment was given, before any
        // adapter is touched.
        Intrinsics.checkNotNullParameter(searchPointDialogFragment, "this$0");
        switch (type) {
            // If the points adapter is not set, notifyAdapter throws, so the tickets adapter below
            // is not refreshed either.
            case 0:
                notifyAdapter(searchPointDialogFragment.showSearchPointsAdapter, "showSearchPointsAdapter");
                notifyAdapter(searchPointDialogFragment.showSearchTicketsAdapter, "showSearchTicketsAdapter");
                break;
            case 1:
                notifyAdapter(searchPointDialogFragment.showHistoryPointsAdapter, "showHistoryPointsAdapter");
                notifyAdapter(searchPointDialogFragment.showHistoryTicketsAdapter, "showHistoryTicketsAdapter");
                break;
            case 2:
            case 3:
                notifyAdapter(searchPointDialogFragment.showSearchPointsAdapter, "showSearchPointsAdapter");
                break;
            case 4:
            case 5:
                notifyAdapter(searchPointDialogFragment.showHistoryPointsAdapter, "showHistoryPointsAdapter");
                break;
            case 6:
            case 7:
                notifyAdapter(searchPointDialogFragment.showHistoryTicketsAdapter, "showHistoryTicketsAdapter");
                break;
            case 8:
            case 9:
            case 10:
                notifyAdapter(searchPointDialogFragment.showSearchTicketsAdapter, "showSearchTicketsAdapter");
                break;
            case 11:
                notifyAdapter(searchPointDialogFragment.showSearchPointsAdapter, "showSearchPointsAdapter");
                break;
            case 12:
                notifyAdapter(searchPointDialogFragment.showHistoryTicketsAdapter, "showHistoryTicketsAdapter");
                break;
            // Types from 13 up, and negative types, land here and refresh only the history points
            // list, just as types 4 and 5 do.
            default:
                notifyAdapter(searchPointDialogFragment.showHistoryPointsAdapter, "showHistoryPointsAdapter");
                break;
        }
    }

    // Fails the same way as an uninitialized lateinit property when the adapter is not set yet.
    private static void notifyAdapter(BaseAdapter adapter, String propertyName) {
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            // Never reached, because the call above always throws; it only tells Java that this
            // branch ends.
            throw null;
        }
        adapter.notifyDataSetChanged();
    }
}
