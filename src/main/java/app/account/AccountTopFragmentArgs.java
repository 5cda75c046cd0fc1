/*
 * Holds the one boolean navigation argument of the account top screen, read from a Bundle by
 * fromBundle. Two instances holding the same flag are equal and hash alike.
 */
package app.account;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;


public final class AccountTopFragmentArgs implements NavArgs {
    public final boolean isOnboarding;

    public AccountTopFragmentArgs(boolean z) {
        this.isOnboarding = z;
    }

    /**
     * Reads the key "is_onboarding" and defaults to false when the bundle lacks it, so an empty
     * bundle gives isOnboarding=false.
     */
    public static final AccountTopFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AccountTopFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("is_onboarding")) {
            return new AccountTopFragmentArgs(bundle.getBoolean("is_onboarding"));
        }
        return new AccountTopFragmentArgs(false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountTopFragmentArgs)) {
            return false;
        }
        AccountTopFragmentArgs accountTopFragmentArgs = (AccountTopFragmentArgs) obj;
        return this.isOnboarding == accountTopFragmentArgs.isOnboarding;
    }

    @Override
    public final int hashCode() {
        int onboarding = this.isOnboarding ? 1 : 0;
        // Gives 1 for true and 0 for false, in step with equals, which compares only this flag.
        return onboarding != 0 ? 1 : onboarding;
    }

    @Override
    public final String toString() {
        return "AccountTopFragmentArgs(isOnboarding=" + this.isOnboarding + ')';
    }
}
