package drawer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.t0_2;

import jp.elvorio.emot.ui.drawer.DrawerFragment;

import app.coroutine.l0_2;

import app.cognito.s2_2;

/**
 * Handles single taps on drawer rows. a always returns false, whatever the tap matched.
 */
public final class DrawerTouchListener implements t0_2 {

    public final GestureDetector gestureDetector;
    public final DrawerFragmentHolder holder;

    public DrawerTouchListener(FragmentActivity context, RecyclerView recyclerView, DrawerFragmentHolder holder) {
        this.holder = holder;
        gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(recyclerView, this));
    }

    @Override
    public final boolean a(RecyclerView rv, MotionEvent e) {
        g1_2 viewHolder;
        RecyclerView ownerRecyclerView;
        l0_2.i(rv, "rv");
        l0_2.i(e, "e");
        View childView =  rv.B(e.getX(), e.getY());
        if (childView == null) {
            return false;
        }

        // Without a holder there is no fragment to launch from or close.
        DrawerFragmentHolder holder = this.holder;
        if (holder == null) {
            return false;
        }

        // Only events the detector reports as a tap go further. All other events return false
        // here.
        if (gestureDetector.onTouchEvent(e)) {
            int itemIndex;
            if ((viewHolder = RecyclerView.K(childView)) != null && (ownerRecyclerView = viewHolder.r) != null) {
                itemIndex = ownerRecyclerView.H(viewHolder);
            } else {
                itemIndex = -1;
            }
            // Menu items are matched by declaration order, not by their position value
            DrawerMenuItem drawerMenuItem = null;
            // For example, row 4 picks CHAT_BOT (ordinal 4, position 8). Index -1 matches nothing,
            // so no menu is launched.
            for (DrawerMenuItem candidate : DrawerMenuItem.values()) {
                if (candidate.ordinal() == itemIndex) {
                    drawerMenuItem = candidate;
                    break;
                }
            }

            DrawerFragment fragment = holder.fragment;
            if (drawerMenuItem != null) {
                int flag = DrawerFragment.NO_FLAG;

                s2_2.q(fragment).b(new DrawerMenuContinuation(fragment, drawerMenuItem, null));
            }

            // This runs for every tap on a row, matched or not. Both fragment fields must be set
            // by then.
            DrawerLayout drawerLayout = fragment.drawerLayout;
            l0_2.f(drawerLayout);
            View drawerView = fragment.drawerView;
            l0_2.f(drawerView);
            drawerLayout.b(drawerView);
            return false;
        }

        return false;
    }

    @Override
    public final void b(RecyclerView rv, MotionEvent e) {
        l0_2.i(rv, "rv");
        l0_2.i(e, "e");
    }

    @Override
    public final void c() {
    }
}
