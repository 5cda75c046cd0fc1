package app.webbridge

import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointDialogFragment

/**
 * Shows the route form point dialog's search results again: kind 2 once the lists are emptied, kind 3
 * once the new results are in. Both refresh the results list.
 */
class SearchResultRunnable(private val fragment: SearchDepArrPointDialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2, 3 -> fragment.lightAdapter?.notifyDataSetChanged()
        }
    }
}
