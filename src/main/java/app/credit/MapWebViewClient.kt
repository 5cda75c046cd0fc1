package app.credit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.map.bridge.MapWebViewFragment

/**
 * The web view client of the app's pages; [kind] tells which screen it serves (6 is the home map).
 * Web addresses stay in the web view; any other scheme (tel:, mailto:, app links) opens outside.
 */
class MapWebViewClient(private val fragment: Fragment, private val kind: Int = 0) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // The map shows its progress until the page has loaded.
        if (kind == 6 && fragment is MapWebViewFragment && fragment.isAdded) {
            fragment.binding.loading = false
            fragment.mapViewModel.setLoading(false)
        }
    }
}
