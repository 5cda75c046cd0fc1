/*
 * Describes one navigation action, to the login-now account screen, that carries the onboarding
 * flag. A NavController reads getActionId for the action and getArguments for the bundle it passes
 * on.
 */
package app.account;

import android.os.Bundle;

import jp.elvorio.emot.R;

import androidx.navigation.NavDirections;


public final class ActionAccountTopToLoginNow implements NavDirections {

    public final boolean isOnboarding;

    public ActionAccountTopToLoginNow(boolean z) {
        this.isOnboarding = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountTopToLoginNow)) {
            return false;
        }
        ActionAccountTopToLoginNow actionAccountTopToLoginNow = (ActionAccountTopToLoginNow) obj;
        return this.isOnboarding == actionAccountTopToLoginNow.isOnboarding;
    }

    @Override
    public final int hashCode() {
        int onboarding = this.isOnboarding ? 1 : 0;
        // Gives 1 for true and 0 for false, matching equals, which compares only the flag.
        return onboarding != 0 ? 1 : onboarding;
    }

    @Override
    public final String toString() {
        return "ActionAccountTopFragmentToLoginNowAccountFragment(isOnboarding=" + this.isOnboarding + ')';
    }

    @Override
    public final int getActionId() {
        return R.id.action_accountTopFragment_to_loginNowAccountFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A new bundle is built on each call and always holds "is_onboarding", so the receiving
        // screen gets the given value rather than a default.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_onboarding", isOnboarding);
        return bundle;
    }
}
