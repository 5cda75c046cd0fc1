/*
 * A touch listener that passes each touch event to a GestureDetector driven by a
 * FlingGestureListener, which calls back onSwipeUp or onSwipeDown on the subclass.
 */
package app.ui.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class SwipeListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public abstract void onSwipeDown();

    public abstract void onSwipeUp();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // The detector's result tells the view whether the gesture was claimed; the down event is
        // always claimed.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    public SwipeListener(Context context) {
        // The detector is built in the constructor, so it exists before any touch arrives.
        this.gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
    }
}
