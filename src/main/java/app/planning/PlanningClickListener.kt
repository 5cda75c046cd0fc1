package app.planning

import android.view.View
import app.interop.FragmentNavigation
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment

/**
 * Toolbar clicks of the planning page: kind 0 steps back in the page history, kind 1 steps
 * forward, any other kind leaves the screen.
 */
class PlanningClickListener(
    private val fragment: PlanningWebViewFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val webView = fragment.webView
        when (kind) {
            0 -> if (webView.canGoBack()) webView.goBack()
            1 -> if (webView.canGoForward()) webView.goForward()
            else -> FragmentNavigation.findNavController(fragment).navigateUp()
        }
    }
}
