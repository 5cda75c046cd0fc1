package config

import android.content.Context

/**
 * The app's settings: the base URL of the app's server, read from the string resource server_base_url
 * and overridden by the system property emot.server (the local stand-in's address under Robolectric).
 */
class AppConfig(context: Context) {
    val serverBaseUrl: String =
        System.getProperty("emot.server") ?: context.getString(jp.elvorio.emot.R.string.server_base_url)
}
