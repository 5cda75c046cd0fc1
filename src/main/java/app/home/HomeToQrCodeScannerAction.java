/*
 * A navigation directive from the home top screen to the QR scanner dialog. Both arguments are
 * fixed field initialisers and no constructor changes them, so every instance yields the same
 * Bundle and all instances are equal under equals and hashCode.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.elvorio.emot.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeToQrCodeScannerAction implements NavDirections {

    /**
     * Always false, because no constructor or setter assigns it; the scanner is therefore never
     * asked to show the coupon-code button from here.
     */
    public final boolean shouldShowButtonEntryCouponCode = false;

    public final String message = "";

    public final int actionId = R.id.action_homeTopFragment_to_qrCodeScannerDialogFragment;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys must match the argument names the destination reads. A new Bundle is built on
        // each call, so callers may change it freely.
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
        if (!(obj instanceof HomeToQrCodeScannerAction)) {
            return false;
        }
        HomeToQrCodeScannerAction homeToQrCodeScannerAction = (HomeToQrCodeScannerAction) obj;
        // The comparison is field by field, but since both fields are constants, any two instances
        // pass it.
        if (this.shouldShowButtonEntryCouponCode != homeToQrCodeScannerAction.shouldShowButtonEntryCouponCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, homeToQrCodeScannerAction.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The boolean becomes 1 for true and 0 for false, is multiplied by 31 and is added to the
        // message hash. With the field false, the result is just the message hash plus 0.
        boolean z = this.shouldShowButtonEntryCouponCode;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        int i2 = i * 31;
        return this.message.hashCode() + i2;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ActionHomeTopFragmentToQrCodeScannerDialogFragment(shouldShowButtonEntryCouponCode=");
        sb2.append(this.shouldShowButtonEntryCouponCode);
        sb2.append(", message=");
        return sb2.append(this.message).append(')').toString();
    }
}
