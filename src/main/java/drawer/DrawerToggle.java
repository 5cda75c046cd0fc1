/*
 * Listens to DrawerLayout slide events and drives a DrawerArrowDrawable's progress from the slide
 * offset. It mirrors the drawable vertically once the drawer is fully open and removes the mirror
 * once the drawer is fully closed. The constructor also wires the toolbar's navigation button to
 * toggle the start drawer. Only onDrawerSlide does work; the opened, closed and state-change
 * callbacks are empty.
 */
package drawer;

import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.drawer.DrawerFragment;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final Toolbar toolbar;
    public final DrawerFragment fragment;

    public final DrawerArrowDrawable arrowDrawable;
    public final DrawerLayout drawerLayout;
    public final int openResId;
    public final int closeResId;
    /**
     * Records whether the mirror is applied, so setVerticalMirror is called only at the
     * transitions to offset 1 and back to 0.
     */
    public boolean isArrowFlipped;

    public DrawerToggle(Toolbar toolbar, DrawerFragment fragment, FragmentActivity context, DrawerLayout drawerLayout) {
        this.toolbar = toolbar;
        this.fragment = fragment;
        isArrowFlipped = false;
        // The navigation button opens a closed drawer and closes an open one.
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        this.drawerLayout = drawerLayout;
        openResId = R.string.drawer_open;
        closeResId = R.string.drawer_close;
        arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        DrawerArrowDrawable arrow = arrowDrawable;
        // Exact comparisons: only the fully open (1.0) and fully closed (0.0) offsets switch the
        // mirror. For example, after the drawer opens, an offset of 0.6 while closing leaves the
        // drawable mirrored; the mirror clears only when 0.0 arrives.
        if (slideOffset == 1.0f) {
            if (!isArrowFlipped) {
                isArrowFlipped = true;
                arrow.setVerticalMirror(true);
            }
        } else if ((slideOffset == 0.0f) && (isArrowFlipped)) {
            isArrowFlipped = false;
            arrow.setVerticalMirror(false);
        }
        // Progress follows every offset, including the endpoints 0 and 1.
        arrow.setProgress(slideOffset);
        return;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
