package app.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network connection now. kind is the caller's selector and is not
 * read.
 */
class ConnectionChecker(private val context: Context, private val kind: Int) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
