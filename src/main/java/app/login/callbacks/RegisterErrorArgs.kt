package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the registration error screen: the message it shows.
 */
data class RegisterErrorArgs(val errorMessage: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterErrorArgs =
            RegisterErrorArgs(requireNotNull(bundle.getString("errorMessage")) { "Argument \"errorMessage\" is missing" })
    }
}
