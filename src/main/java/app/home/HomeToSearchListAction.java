/*
 * A navigation directive from the home top screen to the search list that carries one boolean,
 * is_planning_from. Equality and hashing depend on that boolean alone, so there are exactly two
 * distinct values.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.elvorio.emot.R;

public final class HomeToSearchListAction implements NavDirections {

    public final boolean isPlanningFrom;

    public HomeToSearchListAction(boolean z) {
        this.isPlanningFrom = z;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "is_planning_from" must match the argument name the destination reads.
        bundle.putBoolean("is_planning_from", this.isPlanningFrom);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The id comes straight from the resource rather than a field, unlike the sibling
        // directives; the result is the same.
        return R.id.action_homeTopFragment_to_searchListFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeToSearchListAction)) {
            return false;
        }
        if (this.isPlanningFrom != ((HomeToSearchListAction) obj).isPlanningFrom) {
            return false;
        }
        return true;
    }

    /**
     * Both branches reduce to returning 1 for true and 0 for false.
     */
    public final int hashCode() {
        boolean z = this.isPlanningFrom;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return new StringBuilder("ActionHomeTopFragmentToSearchListFragment(isPlanningFrom=").append(this.isPlanningFrom).append(')').toString();
    }
}
