/*
 * Navigation action from the account top screen to profile registration, carrying one onboarding
 * flag as its only argument. Equality, hashing and the string form depend on that flag alone, so
 * two instances with the same flag are interchangeable.
 */
package app.account;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.elvorio.emot.R;

public final class ActionAccountTopToRegisterProfile implements NavDirections {
    public final boolean isOnboarding;

    public ActionAccountTopToRegisterProfile(boolean isOnboarding) {
        this.isOnboarding = isOnboarding;
    }

    @Override
    public int getActionId() {
        return R.id.action_accountTopFragment_to_registerProfileFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored under the key is_onboarding, not the field name, so any reader must use this
        // exact key.
        bundle.putBoolean("is_onboarding", this.isOnboarding);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountTopToRegisterProfile) || this.isOnboarding != ((ActionAccountTopToRegisterProfile) obj).isOnboarding) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean onboarding = this.isOnboarding;
        int i = 1;
        // Yields 1 for true and 0 for false, so the hash is simply the flag as an int.
        if (!onboarding) {
            i = onboarding ? 1 : 0;
        }
        return i;
    }

    @Override
    public String toString() {
        return "ActionAccountTopFragmentToRegisterProfileFragment(isOnboarding=" + this.isOnboarding + ')';
    }
}
