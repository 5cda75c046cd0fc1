/*
 * Navigation directions from the ticket detail dialog to the terms web view dialog, carrying a
 * single url under the "url" bundle key. TicketWebActionTask builds one for its actions 9 and 11.
 * Equality and hashing use only url, since the action id never varies.
 */
package app.ticket.web;

import android.os.Bundle;

import jp.elvorio.emot.R;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToTicketWebViewTermDialogFragment implements NavDirections {
    public final int actionId;
    public final String url;

    public ActionToTicketWebViewTermDialogFragment(String str) {
        this.url = str;
        this.actionId = R.id.action_ticketWebViewDetailDialogFragment_to_ticketWebViewTermDialogFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each getArguments call builds a new Bundle, so changes a caller makes to the returned
        // bundle do not reach this object.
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
        if (!(obj instanceof ActionToTicketWebViewTermDialogFragment)) {
            return false;
        }
        ActionToTicketWebViewTermDialogFragment actionTicketWebViewDetailDialogFragmentToTicketWebViewTermDialogFragment = (ActionToTicketWebViewTermDialogFragment) obj;
        if (!Intrinsics.areEqual(this.url, actionTicketWebViewDetailDialogFragmentToTicketWebViewTermDialogFragment.url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Requires a non-null url, which equals does not.
        return this.url.hashCode();
    }

    public final String toString() {
        return new StringBuilder("ActionTicketWebViewDetailDialogFragmentToTicketWebViewTermDialogFragment(url=").append(this.url).append(')').toString();
    }
}
