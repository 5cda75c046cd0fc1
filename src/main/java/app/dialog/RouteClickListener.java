/*
 * Handles a tap by navigating with a one-entry bundle that sets is_planning_from to false.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import jp.elvorio.emot.R;

import kotlin.jvm.internal.Ref;

/**
 * The route page's new-search button: opens the route search form of the home graph.
 */
public final class RouteClickListener implements View.OnClickListener {
    public final Ref.ObjectRef<Object> ref;
    public final Fragment fragment;
    public final int kind;

    public RouteClickListener(Ref.ObjectRef<Object> ref, Fragment fragment, int kind) {
        this.ref = ref;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_planning_from", false);
        // navigate is called by action id without checking the current destination, so the action
        // must be reachable from the screen the NavController is on, or the call throws.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_homeTopFragment_to_searchListFragment, arguments);
    }
}
