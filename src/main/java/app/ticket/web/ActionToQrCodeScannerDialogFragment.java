/*
 * Navigation directions from the ticket detail dialog to the QR code scanner dialog. They bundle a
 * flag for showing the coupon-code entry button and a message string. TicketWebActionTask builds
 * one with the flag true for its action 3. Equality compares both fields and leaves out the
 * constant action id.
 */
package app.ticket.web;

import android.os.Bundle;

import jp.elvorio.emot.R;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToQrCodeScannerDialogFragment implements NavDirections {
    public final int actionId;
    public final String message;
    public final boolean shouldShowButtonEntryCouponCode;

    public ActionToQrCodeScannerDialogFragment(boolean z, String str) {
        this.shouldShowButtonEntryCouponCode = z;
        this.message = str;
        this.actionId = R.id.action_ticketWebViewDetailDialogFragment_to_qrCodeScannerDialogFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both keys are written on every call, so a null message is still stored as a present key
        // holding null.
        bundle.putBoolean("shouldShowButtonEntryCouponCode", this.shouldShowButtonEntryCouponCode);
        bundle.putString("message", this.message);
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
        if (!(obj instanceof ActionToQrCodeScannerDialogFragment)) {
            return false;
        }
        ActionToQrCodeScannerDialogFragment actionTicketWebViewDetailDialogFragmentToQrCodeScannerDialogFragment = (ActionToQrCodeScannerDialogFragment) obj;
        if (this.shouldShowButtonEntryCouponCode != actionTicketWebViewDetailDialogFragmentToQrCodeScannerDialogFragment.shouldShowButtonEntryCouponCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, actionTicketWebViewDetailDialogFragmentToQrCodeScannerDialogFragment.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The flag becomes 1 or 0, is multiplied by 31, and the message hash is added. For
        // example, true with message "a" (hash 97) gives 31 + 97 = 128, and false gives 97. A null
        // message throws here, although equals accepts one.
        boolean z = this.shouldShowButtonEntryCouponCode;
        if (z) {
            z = true;
        }
        int i = z ? 1 : 0;
        int i2 = i * 31;
        return this.message.hashCode() + i2;
    }

    public final String toString() {
        return new StringBuilder("ActionTicketWebViewDetailDialogFragmentToQrCodeScannerDialogFragment(shouldShowButtonEntryCouponCode=").append(this.shouldShowButtonEntryCouponCode).append(", message=").append(this.message).append(')').toString();
    }
}
