/*
 * Typed view of the ticket web view detail dialog's navigation arguments: a required url and a
 * print-screen flag. fromBundle rejects a missing url and a null url with distinct
 * IllegalArgumentException messages, while a missing flag defaults to false. Equality and hashing
 * cover both fields.
 */
package app.ticket.web;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TicketWebViewDetailDialogFragmentArgs implements NavArgs {
    public final boolean isPrintScreen;
    public final String url;

    public TicketWebViewDetailDialogFragmentArgs(String str, boolean z) {
        this.url = str;
        this.isPrintScreen = z;
    }

    public static final TicketWebViewDetailDialogFragmentArgs fromBundle(Bundle bundle) {
        boolean printScreen;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader before any read makes unparcelling of the bundle use this
        // class's loader.
        bundle.setClassLoader(TicketWebViewDetailDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String string2 = bundle.getString("url");
            if (string2 != null) {
                // Only the flag is optional; a key present without a stored boolean still reads as
                // false through getBoolean's default.
                if (bundle.containsKey("is_print_screen")) {
                    printScreen = bundle.getBoolean("is_print_screen");
                } else {
                    printScreen = false;
                }
                return new TicketWebViewDetailDialogFragmentArgs(string2, printScreen);
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketWebViewDetailDialogFragmentArgs)) {
            return false;
        }
        TicketWebViewDetailDialogFragmentArgs ticketWebViewDetailDialogFragmentArgs = (TicketWebViewDetailDialogFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.url, ticketWebViewDetailDialogFragmentArgs.url) || this.isPrintScreen != ticketWebViewDetailDialogFragmentArgs.isPrintScreen) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The url hash is multiplied by 31 and the flag adds 1 or 0. For url "a" (hash 97) and
        // true this gives 97 * 31 + 1 = 3008. A null url given to the constructor directly throws
        // here.
        int hashCode = this.url.hashCode() * 31;
        boolean z = this.isPrintScreen;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    public final String toString() {
        return new StringBuilder("TicketWebViewDetailDialogFragmentArgs(url=").append(this.url).append(", isPrintScreen=").append(this.isPrintScreen).append(')').toString();
    }
}
