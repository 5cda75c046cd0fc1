package jp.elvorio.emot.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

/**
 * List view that does not scroll on its own: it measures as tall as all its rows, so the scroll
 * view around it scrolls the whole list.
 */
class NonScrollListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fullHeight = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, fullHeight)
        layoutParams?.height = measuredHeight
    }
}
