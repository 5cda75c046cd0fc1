/*
 * Bottom-sheet behavior that passes touch and nested-scroll callbacks on to BottomSheetBehavior
 * only while isDraggable is true. When it is false, the boolean callbacks return false and the
 * others do nothing. The sheet then neither intercepts touches nor reacts to a scrolling child.
 * Only these six callbacks are gated, so the sheet's state can still be changed in code.
 */
package jp.elvorio.emot.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * isDraggable (BottomSheetBehavior's own switch) starts as false here, so the sheet cannot be
     * dragged until it is set to true.
     */
    init {
        isDraggable = false
    }

    /**
     * For creating the behavior in code.
     */
    constructor()

    /**
     * For inflation from layout XML through the layout_behavior attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning false while locked leaves the touch stream to the sheet's children.
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        return if (isDraggable) {
            super.onInterceptTouchEvent(parent, child, event)
        } else {
            false
        }
    }

    /**
     * False means the fling is not consumed, so the child flings on its own.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return if (isDraggable) {
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        } else {
            false
        }
    }

    /**
     * While locked, consumed is left untouched, so the scrolling child keeps the whole dx and dy.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (isDraggable) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    /**
     * Returning false declines the nested scroll. The behavior then gets no pre-scroll or stop
     * calls for that gesture.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return if (isDraggable) {
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
        } else {
            false
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        if (isDraggable) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    /**
     * While locked, the sheet does not handle the touch itself.
     */
    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        return if (isDraggable) {
            super.onTouchEvent(parent, child, event)
        } else {
            false
        }
    }
}
