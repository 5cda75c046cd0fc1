/*
 * A Scroller whose scrolls always last a fixed 500 milliseconds, easing out with the interpolator
 * passed to the constructor.
 */
package app.ui.touch;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public final class SlowScroller extends Scroller {
    public final int duration;

    // The requested duration is replaced by the fixed one
    @Override
    public final void startScroll(int i, int i2, int i3, int i4, int duration) {
        super.startScroll(i, i2, i3, i4, this.duration);
    }

    @Override
    public final void startScroll(int i, int i2, int i3, int i4) {
        // The overload without a duration would otherwise use Scroller's default; it is held to
        // the same fixed length.
        super.startScroll(i, i2, i3, i4, this.duration);
    }

    public SlowScroller(Context context, DecelerateInterpolator interpolator) {
        super(context, interpolator);
        this.duration = 500;
    }
}
