/*
 * Holds the one boolean navigation argument of the profile-registration screen, read from a Bundle
 * under is_onboarding, with equals, hashCode and toString all based on that value.
 */
package register.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

final public class RegisterProfileFragmentArgs implements NavArgs {
    public final boolean isOnboarding;

    public RegisterProfileFragmentArgs(boolean z) {
        this.isOnboarding = z;
    }

    public static final RegisterProfileFragmentArgs fromBundle(Bundle bundle) {

        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(RegisterProfileFragmentArgs.class.getClassLoader());
        // The argument has no default, so a bundle without the key throws IllegalArgumentException
        // instead of reading as false.
        if (!bundle.containsKey("is_onboarding")) {
            throw new IllegalArgumentException("Required argument \"is_onboarding\" is missing and does not have an android:defaultValue");
        }
        return new RegisterProfileFragmentArgs(bundle.getBoolean("is_onboarding"));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterProfileFragmentArgs)) {
            return false;
        }
        return this.isOnboarding == ((RegisterProfileFragmentArgs) obj).isOnboarding;
    }

    /**
     * Returns 1 for true and 0 for false, so any two equal instances share a hash code, as equals
     * requires.
     */
    public int hashCode() {
        boolean z = this.isOnboarding;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "RegisterProfileFragmentArgs(isOnboarding=" + this.isOnboarding + ')';
    }
}
