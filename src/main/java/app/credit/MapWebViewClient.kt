/*
 * Decides how links inside the app's web pages are followed, and clears each screen's waiting
 * state once a page has loaded. shouldOverrideUrlLoading either lets the WebView load a navigation
 * or hands it to another app. onPageFinished picks one branch by kind together with the fragment's
 * class and writes to that fragment's binding. A kind that does not match the fragment's class
 * changes nothing.
 */
package app.credit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.map.bridge.MapWebViewFragment
import app.ui.binding.BottomSheetBinding3
import app.ui.binding.BottomSheetBinding4
import app.ui.binding.WebBottomSheetBinding2
import app.ui.binding.WebLayoutBindingImpl
import app.web.CarShareWebFragment
import app.web.DemandWebViewFragment
import app.web.RentalCarWebFragment
import app.web.ShareCycleWebViewFragment
import jp.elvorio.emot.ui.account.credit.CreditWebViewFragment
import jp.elvorio.emot.ui.home.search.point.SearchPointMapDialogFragment
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewTermDialogFragment

/**
 * The web view client of the app's pages; [kind] tells which screen it serves (6 is the home map, 8 to 11 the
 * car-share, demand, rental-car and share-cycle pages).
 * Web addresses stay in the web view; any other scheme (tel:, mailto:, app links) opens outside.
 */
class MapWebViewClient(private val fragment: Fragment, private val kind: Int = 0) : WebViewClient() {

    /**
     * Returning false lets the WebView load the address itself; true tells it the app has taken
     * over the navigation.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
        } catch (e: ActivityNotFoundException) {
            // When no installed app handles the scheme, false leaves the address to the WebView
            // instead of dropping the tap.
            return false
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // A page can finish after the fragment has been detached; its binding and view models are
        // then left untouched.
        if (!fragment.isAdded) return
        // Each screen shows its progress (the mode pages hide their web view) until the page has loaded.
        when {
            // The map screen clears both its binding flag and the loading state of its map view
            // model.
            kind == 6 && fragment is MapWebViewFragment -> {
                fragment.binding.loading = false
                fragment.mapViewModel.setLoading(false)
            }
            kind == 8 && fragment is CarShareWebFragment -> (fragment.binding as WebLayoutBindingImpl).let {
                it.loading = false
                // The field is set directly rather than through a setter, so the dirty mark is
                // added by hand, inside the binding's own lock, before the rebind is requested.
                synchronized(it) { it.dirtyFlags = it.dirtyFlags or 2L }
                it.requestRebind()
            }
            kind == 9 && fragment is DemandWebViewFragment -> (fragment.binding as BottomSheetBinding3).let {
                it.expanded = false
                synchronized(it) { it.dirtyFlags = it.dirtyFlags or 2L }
                it.F()
            }
            kind == 10 && fragment is RentalCarWebFragment -> (fragment.binding as WebBottomSheetBinding2).let {
                it.expanded = false
                synchronized(it) { it.dirtyFlags = it.dirtyFlags or 2L }
                it.F()
            }
            kind == 11 && fragment is ShareCycleWebViewFragment -> (fragment.binding as BottomSheetBinding4).let {
                it.visible = false
                synchronized(it) { it.dirtyFlags = it.dirtyFlags or 2L }
                it.F()
                // Only the share-cycle branch also tells its event view model that the page has
                // loaded.
                fragment.eventViewModel.pageLoaded.value = true
            }
            // Kind 0, the constructor's default, serves the credit page; this branch and the
            // ticket branches below go through the bindings' setters.
            kind == 0 && fragment is CreditWebViewFragment -> fragment.binding.setLoading(false)
            kind == 13 && fragment is SearchPointMapDialogFragment -> fragment.binding.setIsLoading(false)
            kind == 17 && fragment is TicketWebPageFragment -> fragment.binding.setVisible(false)
            kind == 18 && fragment is TicketWebViewDetailDialogFragment -> fragment.binding.setLoading(false)
            kind == 19 && fragment is TicketWebViewFragment -> fragment.binding.setLoading(false)
            kind == 20 && fragment is TicketWebViewTermDialogFragment -> fragment.binding.setLoading(false)
        }
    }
}
