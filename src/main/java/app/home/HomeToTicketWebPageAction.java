/*
 * A navigation directive from the home top screen to the ticket web page screen that carries one
 * url argument. getArguments packs the url under "url" in a new Bundle on each call. equals and
 * hashCode use only the url, so directives with the same url compare equal.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.elvorio.emot.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeToTicketWebPageAction implements NavDirections {

    /**
     * The action id is constant across instances, which is why equality ignores it.
     */
    public final int actionId = R.id.action_homeTopFragment_to_ticketWebPageFragment;

    public final String url;

    public HomeToTicketWebPageAction(String str) {
        this.url = str;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "url" must match the argument name the ticket web page destination reads; a null
        // url is stored as null.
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
        if (!(obj instanceof HomeToTicketWebPageAction)) {
            return false;
        }
        HomeToTicketWebPageAction homeToTicketWebPageAction = (HomeToTicketWebPageAction) obj;
        if (!Intrinsics.areEqual(this.url, homeToTicketWebPageAction.url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        // Produces, for example, ActionHomeTopFragmentToTicketWebPageFragment(url=x) for the url
        // x.
        StringBuilder sb2 = new StringBuilder("ActionHomeTopFragmentToTicketWebPageFragment(url=");
        return sb2.append(this.url).append(')').toString();
    }
}
