package drawer;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.drawer.DrawerFragment;

/**
 * Links the toolbar and the arrow drawable to the drawer's slide offset.
 */
public final class DrawerToggle implements g3.c_2 {
    public final Toolbar toolbar;
    public final DrawerFragment fragment;

    public final g.b_2 arrowDrawable;
    public final DrawerLayout drawerLayout;
    public final int openResId;
    public final int closeResId;
    public final f.c_2 toolbarHelper;
    public boolean isArrowFlipped;

    public DrawerToggle(Toolbar toolbar, DrawerFragment fragment, FragmentActivity context, DrawerLayout drawerLayout) {
        this.toolbar = toolbar;
        this.fragment = fragment;
        isArrowFlipped = false;
        toolbarHelper = new android.support.v4.media.session.j_2(toolbar);
        toolbar.setNavigationOnClickListener(new f.b_2(0, this));
        this.drawerLayout = drawerLayout;
        openResId = R.string.drawer_open;
        closeResId = R.string.drawer_close;
        arrowDrawable = new g.b_2(toolbarHelper.f());
    }

    public final void onDrawerSlide(float slideOffset) {
        g.b_2 arrow = arrowDrawable;
        // Only an exact 1.0 or 0.0 changes the flag, and invalidateSelf runs only when it actually
        // flips. For example, 0.5 keeps the previous flag and only moves the progress.
        if (slideOffset == 1.0f) {
            if (!arrow.i) {
                arrow.i = true;
                arrow.invalidateSelf();
            }
        } else if ((slideOffset == 0.0f) && (arrow.i)) {
            arrow.i = false;
            arrow.invalidateSelf();
        }
        arrow.setProgress(slideOffset);
        return;
    }
}
