/*
 * A ViewPager that passes every touch to a GestureDetector built on DateTapGestureListener, which
 * is handed this pager along with its clickListener.
 */
package jp.elvorio.emot.ui.home.search.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import androidx.viewpager.widget.ViewPager
import app.belteno.dialog.DateTapGestureListener
import app.belteno.dialog.OnDateTapListener

/**
 * ViewPager that reports taps to the registered click listener.
 */
class ClickableViewPager : ViewPager {

    /**
     * Stays null until a listener is registered.
     */
    var clickListener: OnDateTapListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val gestureDetector =
            GestureDetector(context, DateTapGestureListener(this))

        // Returning the detector's result means touches it consumes skip the ViewPager's own touch
        // handling.
        this.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    fun setOnViewPagerClickListener(onClickListener: OnDateTapListener) {
        this.clickListener = onClickListener
    }
}
