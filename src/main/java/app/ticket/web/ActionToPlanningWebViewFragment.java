/*
 * Navigation directions from the ticket detail dialog that carry one url string, under the "url"
 * bundle key, to the planning web view destination. The action id is fixed in the constructor.
 * Equality and hashing depend only on url, which is enough because every instance has the same
 * action id.
 */
package app.ticket.web;

import android.os.Bundle;

import jp.elvorio.emot.R;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToPlanningWebViewFragment implements NavDirections {
    public final int actionId;
    public final String url;

    public ActionToPlanningWebViewFragment(String str) {
        this.url = str;
        this.actionId = R.id.action_ticketWebViewDetailDialogFragment_to_planningWebViewFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToPlanningWebViewFragment)) {
            return false;
        }
        ActionToPlanningWebViewFragment actionTicketWebViewDetailDialogFragmentToPlanningWebViewFragment = (ActionToPlanningWebViewFragment) obj;
        if (!Intrinsics.areEqual(this.url, actionTicketWebViewDetailDialogFragmentToPlanningWebViewFragment.url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Unlike equals, which compares through Intrinsics.areEqual and accepts a null url, this
        // call needs a non-null url or it throws NullPointerException.
        return this.url.hashCode();
    }

    public final String toString() {
        return new StringBuilder("ActionTicketWebViewDetailDialogFragmentToPlanningWebViewFragment(url=").append(this.url).append(')').toString();
    }
}
