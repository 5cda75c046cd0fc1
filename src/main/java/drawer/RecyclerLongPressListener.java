/*
 * Gesture callback for DrawerTouchListener's GestureDetector. Returning true from onSingleTapUp
 * makes the detector's onTouchEvent return true on a tap's up event, which DrawerTouchListener
 * treats as a row selection. onLongPress finds the row under the press and returns early when
 * there is none or when the listener has no fragment holder.
 */
package drawer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final DrawerTouchListener listener;

    public RecyclerLongPressListener(RecyclerView recyclerView, DrawerTouchListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        View view = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view == null) {
            return;
        }
        if (this.listener.holder == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(view);
        if (viewHolder != null) {
            viewHolder.getAbsoluteAdapterPosition();
        }
    }
}
