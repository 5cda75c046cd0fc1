/*
 * Reacts to two LiveData values of the map dialog, chosen by the action number: a Boolean
 * current-location request and a String map mode. A true request sends the current location to the
 * map and resets the request flag to false, so each request is handled once. A new mode refreshes
 * the search text.
 */
package app.search2;

import androidx.lifecycle.Observer;

import jp.elvorio.emot.ui.home.search.point.SearchPointMapDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPointMapObserver implements Observer<Object> {
    public final int action;
    public final SearchPointMapDialogFragment fragment;

    public SearchPointMapObserver(SearchPointMapDialogFragment searchPointMapDialogFragment, int action) {
        this.action = action;
        this.fragment = searchPointMapDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int action = this.action;
        SearchPointMapDialogFragment searchPointMapDialogFragment = this.fragment;
        switch (action) {
            case 0: {
                // Unboxing fails on null, so this observer must only receive non-null Booleans.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                vk.a_2.b();
                if (booleanValue) {
                    searchPointMapDialogFragment.sendCurrentLocation();
                    // Resetting the flag to false marks the request as done. A false value takes
                    // the empty return below.
                    searchPointMapDialogFragment.getMapViewModel().currentLocationRequested.setValue(Boolean.FALSE);
                    return;
                }
                return;
            }
            default: {
                String mode = (String) obj;
                int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                // Throws if the mode arrives as null.
                Intrinsics.checkNotNullParameter(mode, "mode");
                "mapViewModel mode : ".concat(mode);
                vk.a_2.b();
                searchPointMapDialogFragment.updateSearchText();
                return;
            }
        }
    }
}
