package config

import android.content.Context
import network.ServiceType

/**
 * The app's settings: the base URL of the app's server, read from the string resource server_base_url
 * and overridden by the system property emot.server (the local stand-in's address under Robolectric).
 */
class AppConfig(context: Context) {
    val serverBaseUrl: String =
        System.getProperty("emot.server") ?: context.getString(jp.elvorio.emot.R.string.server_base_url)

    /**
     * The base URL of one of the app's servers. Every kind is served by the one configured server;
     * the URL always ends with '/', as Retrofit requires.
     */
    fun baseUrl(kind: ServiceType): String = serverBaseUrl.let { if (it.endsWith("/")) it else "$it/" }
}
