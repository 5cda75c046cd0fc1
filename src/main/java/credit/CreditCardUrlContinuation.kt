package credit

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the card-entry page: the URL the app's server gave for it
 * (POST /v1/sbps-credit-card-url).
 */
data class CreditCardUrlContinuation(val url: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardUrlContinuation =
            CreditCardUrlContinuation(requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing" })
    }
}
