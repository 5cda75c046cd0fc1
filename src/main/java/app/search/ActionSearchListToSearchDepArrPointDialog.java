/*
 * Describes the navigation action from the search list to the point dialog and carries one flag as
 * its arguments. Two instances are equal exactly when their flags match.
 */
package app.search;

import android.os.Bundle;
import jp.elvorio.emot.R;
import androidx.navigation.NavDirections;

public final class ActionSearchListToSearchDepArrPointDialog implements NavDirections {
    /**
     * Sent under the bundle key "isDep". SearchListClickListener passes true for its type 0 and
     * false for type 1.
     */
    public final boolean isDep;

    public ActionSearchListToSearchDepArrPointDialog(boolean isDep) {
        this.isDep = isDep;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDep", this.isDep);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_searchListFragment_to_searchDepArrPointDialogFragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionSearchListToSearchDepArrPointDialog)) {
            return false;
        }
        ActionSearchListToSearchDepArrPointDialog actionSearchListFragmentToSearchDepArrPointDialogFragment = (ActionSearchListToSearchDepArrPointDialog) other;
        return this.isDep == actionSearchListFragmentToSearchDepArrPointDialogFragment.isDep;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false. Since equals compares only this flag, equal instances
        // share a hash.
        boolean z = this.isDep;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {

        return new StringBuilder("ActionSearchListFragmentToSearchDepArrPointDialogFragment(isDep=").append(this.isDep).append(')').toString();
    }
}
