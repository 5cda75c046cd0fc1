package ticketweb

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of TicketWebViewFragment: the page to load and whether the page closes when the ticket
 * detail dialog reports its finish (the MFITT and stamp-book pages pass true, the store false).
 */
data class TicketWebViewFragmentArgs(val url: String, val observeFinish: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putBoolean("observeFinish", observeFinish)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketWebViewFragmentArgs {
            bundle.classLoader = TicketWebViewFragmentArgs::class.java.classLoader
            val url = requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" }
            return TicketWebViewFragmentArgs(url, bundle.getBoolean("observeFinish", false))
        }
    }
}
