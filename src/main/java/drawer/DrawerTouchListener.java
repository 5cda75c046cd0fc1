/*
 * Turns a tap on a drawer RecyclerView row into a menu action. A GestureDetector, fed from
 * onInterceptTouchEvent with RecyclerLongPressListener as its callback, reports a tap when the
 * finger lifts. The tapped row's adapter position is matched to a DrawerMenuItem ordinal, a
 * DrawerMenuContinuation is launched in the fragment's lifecycle scope, and the drawer is closed.
 * Every path returns false, so touches are never intercepted and the RecyclerView keeps handling
 * them itself.
 */
package drawer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import jp.elvorio.emot.ui.drawer.DrawerFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DrawerTouchListener implements RecyclerView.OnItemTouchListener {

    public final GestureDetector gestureDetector;
    public final DrawerFragmentHolder holder;

    public DrawerTouchListener(FragmentActivity context, RecyclerView recyclerView, DrawerFragmentHolder holder) {
        this.holder = holder;
        gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(recyclerView, this));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        View childView =  rv.findChildViewUnder(e.getX(), e.getY());
        // Touches outside any row, including the down event, never reach the detector, so a
        // gesture must start over a row to count as a tap.
        if (childView == null) {
            return false;
        }

        DrawerFragmentHolder holder = this.holder;
        if (holder == null) {
            return false;
        }

        // True on the up event of a single tap, because RecyclerLongPressListener.onSingleTapUp
        // returns true.
        if (gestureDetector.onTouchEvent(e)) {
            int itemIndex;
            // An unbound row yields NO_POSITION (-1), which, like the fallback -1, matches no
            // ordinal.
            if ((viewHolder = rv.getChildViewHolder(childView)) != null) {
                itemIndex = viewHolder.getAbsoluteAdapterPosition();
            } else {
                itemIndex = -1;
            }
            // Menu items are matched by declaration order, not by their position value
            DrawerMenuItem drawerMenuItem = null;
            // For example, row 4 selects CHAT_BOT (ordinal 4) even though its position is 8. A row
            // index of 9 or more, or -1, leaves drawerMenuItem null.
            for (DrawerMenuItem candidate : DrawerMenuItem.values()) {
                if (candidate.ordinal() == itemIndex) {
                    drawerMenuItem = candidate;
                    break;
                }
            }

            DrawerFragment fragment = holder.fragment;
            if (drawerMenuItem != null) {
                int flag = DrawerFragment.NO_FLAG;

                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DrawerMenuContinuation(fragment, drawerMenuItem, null));
            }

            // The drawer closes on every detected tap over a row, even when no menu item matched.
            // A null drawerLayout or drawer view throws NullPointerException.
            DrawerLayout drawerLayout = fragment.drawerLayout;
            Intrinsics.checkNotNull(drawerLayout);
            View drawerView = fragment.getDrawerView();
            Intrinsics.checkNotNull(drawerView);
            drawerLayout.closeDrawer(drawerView);
            return false;
        }

        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
