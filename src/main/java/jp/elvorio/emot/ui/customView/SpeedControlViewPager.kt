/*
 * ViewPager that swaps in a SlowScroller with a decelerate interpolator for its page animations.
 * It also lets swiping be switched off with pagingEnabled.
 */
package jp.elvorio.emot.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import app.ui.touch.SlowScroller
import androidx.viewpager.widget.ViewPager

class SpeedControlViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ViewPager(context, attrs) {

    /**
     * When false, both touch handlers return false, so swipes neither move pages nor are taken
     * from children.
     */
    var pagingEnabled: Boolean = true

    init {
        // If the field lookup or assignment fails, the exception is swallowed and the pager keeps
        // its default scroller.
        try {
            // Swap the pager's private scroller (looked up by its field name) for a slower one
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            mScroller[this] =
                SlowScroller(getContext(), DecelerateInterpolator())
        } catch (ignored: Exception) {
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(ev)
        } else {
            return false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            return false
        }
    }
}
