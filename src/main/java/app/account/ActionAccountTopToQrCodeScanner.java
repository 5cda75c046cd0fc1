/*
 * Navigation action from the account top screen to the QR code scanner dialog, packaged as
 * NavDirections: getActionId gives the destination action and getArguments turns the two fields
 * into a Bundle. equals, hashCode and toString follow Kotlin data-class rules over the
 * coupon-button flag and the message. The only constructor fixes both fields, so every instance
 * carries the same arguments and all instances compare equal.
 */
package app.account;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.elvorio.emot.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionAccountTopToQrCodeScanner implements NavDirections {
    /**
     * equals and hashCode leave this out; they still agree with each other because the constructor
     * assigns the same id to every instance.
     */
    public final int actionId;
    public final String message;
    public final boolean shouldShowButtonEntryCouponCode;

    public ActionAccountTopToQrCodeScanner() {
        this.shouldShowButtonEntryCouponCode = false;
        this.message = "";
        this.actionId = R.id.action_accountTopFragment_to_qrCodeScannerDialogFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These key strings are the argument names the destination receives, so renaming one
        // changes what arrives there.
        bundle.putBoolean("shouldShowButtonEntryCouponCode", this.shouldShowButtonEntryCouponCode);
        bundle.putString("message", this.message);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountTopToQrCodeScanner)) {
            return false;
        }
        ActionAccountTopToQrCodeScanner actionAccountTopToQrCodeScanner = (ActionAccountTopToQrCodeScanner) obj;
        if (this.shouldShowButtonEntryCouponCode != actionAccountTopToQrCodeScanner.shouldShowButtonEntryCouponCode || !Intrinsics.areEqual(this.message, actionAccountTopToQrCodeScanner.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        boolean show = this.shouldShowButtonEntryCouponCode;
        // Maps the flag to 1 or 0, so for false the result is 0 * 31 plus the message hash and
        // only the message contributes.
        if (show) {
            i = 1;
        } else {
            i = show ? 1 : 0;
        }
        return (i * 31) + this.message.hashCode();
    }

    @Override
    public String toString() {
        return "ActionAccountTopFragmentToQrCodeScannerDialogFragment(shouldShowButtonEntryCouponCode=" + this.shouldShowButtonEntryCouponCode + ", message=" + this.message + ')';
    }
}
