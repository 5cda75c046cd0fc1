/*
 * Turns a click on a row's inner view into an item click on the parent ListView, carrying the row
 * position and an id.
 */
package app.search

import android.view.View
import android.view.ViewGroup
import android.widget.ListView

class ItemClickListener(private val list: ViewGroup?, private val position: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Kinds 0 and 2 pass one id, and 1 and every other kind pass the other. The parent must be
        // a ListView for the cast.
        when (kind) {
            0 -> (list as ListView).performItemClick(view, position, 2131296647L)
            1 -> (list as ListView).performItemClick(view, position, 2131296686L)
            2 -> (list as ListView).performItemClick(view, position, 2131296647L)
            else -> (list as ListView).performItemClick(view, position, 2131296686L)
        }
    }
}
