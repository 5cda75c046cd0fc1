package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the log-in screen: whether it is part of the first-launch onboarding.
 * A bundle without "is_onboarding" reads as false.
 */
data class LoginNowAccountFragmentArgs(val isOnboarding: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginNowAccountFragmentArgs =
            LoginNowAccountFragmentArgs(bundle.getBoolean("is_onboarding", false))
    }
}
