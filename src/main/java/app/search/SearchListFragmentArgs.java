/*
 * Reads the search list's navigation arguments from a bundle, keeping one flag stored under
 * "is_planning_from". Instances compare and hash by that flag alone.
 */
package app.search;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class SearchListFragmentArgs implements NavArgs {
    public final boolean isPlanningFrom;

    public SearchListFragmentArgs(boolean isPlanningFrom) {
        this.isPlanningFrom = isPlanningFrom;
    }

    public static final SearchListFragmentArgs fromBundle(Bundle bundle) {
        // Set before any read so that values unparcelled from the bundle are resolved with this
        // app's class loader.
        bundle.setClassLoader(SearchListFragmentArgs.class.getClassLoader());
        // A missing key gives false rather than an error, so an empty bundle yields isPlanningFrom
        // false.
        boolean z = false;
        if (bundle.containsKey("is_planning_from")) {
            z = bundle.getBoolean("is_planning_from");
        }
        return new SearchListFragmentArgs(z);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchListFragmentArgs)) {
            return false;
        }
        SearchListFragmentArgs searchListFragmentArgs = (SearchListFragmentArgs) other;
        return this.isPlanningFrom == searchListFragmentArgs.isPlanningFrom;
    }

    @Override
    public int hashCode() {
        boolean z = this.isPlanningFrom;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {

        return new StringBuilder("SearchListFragmentArgs(isPlanningFrom=").append(this.isPlanningFrom).append(')').toString();
    }
}
