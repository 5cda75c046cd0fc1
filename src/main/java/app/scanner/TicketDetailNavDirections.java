/*
 * Describes the move from the QR scanner dialog to the ticket web view detail screen, carrying the
 * url to open and a print-screen flag that the constructor always sets to true. getArguments
 * copies both into a fresh Bundle under "url" and "is_print_screen". equals and hashCode compare
 * the same two values and leave out actionId, which the constructor also fixes.
 */
package app.scanner;

import android.os.Bundle;

import jp.elvorio.emot.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDetailNavDirections implements NavDirections {

    public final String url;

    public final boolean isPrintScreen;

    public final int actionId;

    public TicketDetailNavDirections(String url) {
        this.url = url;
        this.isPrintScreen = true;
        this.actionId = R.id.cycleQrCodeScannerDialogFragment_to_ticketWebViewDetailFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putBoolean("is_print_screen", this.isPrintScreen);
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TicketDetailNavDirections)) return false;
        TicketDetailNavDirections other = (TicketDetailNavDirections) object;
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        return this.isPrintScreen == other.isPrintScreen;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on url directly, so url must be non-null here; with the flag always true,
        // the result is url.hashCode() * 31 + 1.
        int result = this.url.hashCode();
        result = ((result * 31) + (this.isPrintScreen ? 1 : 0));
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("CycleQrCodeScannerDialogFragmentToTicketWebViewDetailFragment(url=").append(this.url)
                .append(", isPrintScreen=").append(this.isPrintScreen).append(')').toString();
    }
}
