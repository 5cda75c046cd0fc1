/*
 * A navigation directive from the home top screen to the ticket detail web view that carries a url
 * and a print-screen flag. getArguments writes both into a new Bundle on each call. equals,
 * hashCode and toString all take both fields into account, so directives differing only in the
 * flag are distinct.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.elvorio.emot.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeToTicketWebViewDetailAction implements NavDirections {

    public final int actionId = R.id.action_homeTopFragment_to_ticketWebViewDetailFragment;

    public final String url;

    public final boolean isPrintScreen;

    public HomeToTicketWebViewDetailAction(String str, boolean z) {
        this.url = str;
        this.isPrintScreen = z;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        // The key "is_print_screen" must match the argument name the destination reads, along with
        // "url".
        bundle.putBoolean("is_print_screen", this.isPrintScreen);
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
        if (!(obj instanceof HomeToTicketWebViewDetailAction)) {
            return false;
        }
        HomeToTicketWebViewDetailAction homeToTicketWebViewDetailAction = (HomeToTicketWebViewDetailAction) obj;
        // Two directives are equal only when both the url and the flag agree.
        if (!Intrinsics.areEqual(this.url, homeToTicketWebViewDetailAction.url) || this.isPrintScreen != homeToTicketWebViewDetailAction.isPrintScreen) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the url hash times 31, plus 1 when isPrintScreen is true and 0 otherwise.
        // For example, a url hash of 10 with the flag true gives 311, and with the flag false
        // gives 310.
        int hashCode = this.url.hashCode() * 31;
        boolean z = this.isPrintScreen;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return hashCode + i;
    }

    public final String toString() {
        return new StringBuilder("ActionHomeTopFragmentToTicketWebViewDetailFragment(url=").append(this.url).append(", isPrintScreen=").append(this.isPrintScreen).append(')').toString();
    }
}
