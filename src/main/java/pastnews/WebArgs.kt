package pastnews

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the past news article page: its title and the URL it loads.
 */
data class WebArgs(val title: String, val url: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("url", url)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebArgs {
            bundle.classLoader = WebArgs::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" }
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing" }
            return WebArgs(title, url)
        }
    }
}
