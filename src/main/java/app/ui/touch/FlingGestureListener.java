/*
 * Turns flings reported by a GestureDetector into onSwipeUp and onSwipeDown calls on the
 * SwipeListener that creates it. onFling compares how far the finger moved on each axis, and acts
 * only on mostly vertical flings that pass both the distance and the velocity threshold. Taps,
 * double taps and long presses only check the listener and defer to the default behaviour.
 */
package app.ui.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeListener listener;
    /**
     * Minimum travel in pixels along the fling's dominant axis.
     */
    public final int swipeDistance;
    /**
     * Minimum fling speed, in pixels per second as GestureDetector reports it.
     */
    public final int swipeVelocity;

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Returning true for the down event makes SwipeListener.onTouch claim the gesture, so the
        // view keeps receiving the later events a fling needs.
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // only a null check on the listener
        this.listener.getClass();
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        this.listener.getClass();
        super.onLongPress(motionEvent);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        this.listener.getClass();
        return super.onSingleTapUp(motionEvent);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        boolean result;
        // The start event can be null, and then there is nothing to measure.
        if (e1 == null) {
            result = false;
        } else {
            try {
                float distanceY = e2.getY() - e1.getY();
                float distanceX = e2.getX() - e1.getX();
                // The larger displacement decides the axis; a tie counts as vertical.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    // Horizontal swipes are not handled
                    if (Math.abs(distanceX) > (float)this.swipeDistance && Math.abs(velocityX) > (float)this.swipeVelocity) {
                        if (distanceX > (float)0) {
                            this.listener.getClass();
                        } else {
                            this.listener.getClass();
                        }
                    }
                } else if (Math.abs(distanceY) > (float)this.swipeDistance && Math.abs(velocityY) > (float)this.swipeVelocity) {
                    // Screen y grows downward, so a negative distance is an upward swipe: going
                    // from y 500 to 380 gives -120, which with a speed above 80 calls onSwipeUp.
                    if (distanceY < (float)0) {
                        this.listener.onSwipeUp();
                    } else {
                        this.listener.onSwipeDown();
                    }
                }
            } catch (Exception ex) {
                // Exceptions from the swipe callbacks are printed and swallowed so they do not
                // escape into the detector.
                ex.printStackTrace();
            }

            // The fling is never reported as consumed, whether or not a callback ran.
            result = false;
        }

        return result;
    }

    public FlingGestureListener(SwipeListener listener) {
        this.listener = listener;
        this.swipeDistance = 80;
        this.swipeVelocity = 80;
    }
}
