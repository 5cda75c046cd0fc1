/*
 * Carries the navigation from the search-point dialog to the ticket web view detail dialog, with a
 * URL and a print-screen flag as its arguments. The navigation controller reads getActionId and
 * getArguments. equals, hashCode and toString make two instances with the same URL and flag
 * interchangeable.
 */
package app.search2;

import android.os.Bundle;

import jp.elvorio.emot.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToTicketWebViewDetailDirections implements NavDirections {
    public final int actionId;
    public final boolean isPrintScreen;
    public final String url;

    public ActionToTicketWebViewDetailDirections(String url, boolean isPrintScreen) {
        this.url = url;
        this.isPrintScreen = isPrintScreen;
        // The action id is the same for every instance, so equals and hashCode leave it out.
        this.actionId = R.id.action_searchPointDialogFragment_to_ticketWebViewDetailDialogFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The receiving destination must read these exact keys, "url" and "is_print_screen".
        // Renaming a key on only one side drops that argument without any error.
        bundle.putString("url", this.url);
        bundle.putBoolean("is_print_screen", this.isPrintScreen);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToTicketWebViewDetailDirections)) {
            return false;
        }
        ActionToTicketWebViewDetailDirections actionToTicketWebViewDetailDirections = (ActionToTicketWebViewDetailDirections) obj;
        if (Intrinsics.areEqual(this.url, actionToTicketWebViewDetailDirections.url) && this.isPrintScreen == actionToTicketWebViewDetailDirections.isPrintScreen) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same inputs as equals. For a URL hashing to 100 and isPrintScreen true, the
        // result is 100*31+1 = 3101.
        return (this.url.hashCode() * 31) + (this.isPrintScreen ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionSearchPointDialogFragmentToTicketWebViewDetailDialogFragment(url=");
        sb.append(this.url);
        sb.append(", isPrintScreen=");
        sb.append(this.isPrintScreen);
        sb.append(')');
        return sb.toString();
    }
}
