/*
 * Binds the main drawer layout, rooted at a DrawerLayout in slot 0, to DrawerContentBinding's
 * fields. The static id map gives each of 19 view ids a slot from 1 to 19, and the constructor
 * reads the views back by those slots, passing eleven of them plus the drawer to the superclass.
 * Only the first bind is tracked: the constructor sets the dirty flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import jp.elvorio.emot.R;

public final class MainDrawerBinding extends DrawerContentBinding {

    /**
     * To add a view, give its id the next free slot and raise the count in the constructor call so
     * that slot 0 and every mapped slot fit; here the count of 20 covers slots 0 to 19.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.image_button_header_menu, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.text_header_title, 5);
        sViewsWithIds.put(R.id.image_button_header_qr, 6);
        sViewsWithIds.put(R.id.text_login_caution, 7);
        sViewsWithIds.put(R.id.text_show_faq, 8);
        sViewsWithIds.put(R.id.text_show_feedback, 9);
        sViewsWithIds.put(R.id.text_contact_with_mail, 10);
        sViewsWithIds.put(R.id.text_contact_refund, 11);
        sViewsWithIds.put(R.id.text_app_version_title, 12);
        sViewsWithIds.put(R.id.text_app_version, 13);
        sViewsWithIds.put(R.id.text_build_number_title, 14);
        sViewsWithIds.put(R.id.text_build_number, 15);
        sViewsWithIds.put(R.id.text_user_id_label, 16);
        sViewsWithIds.put(R.id.text_user_id, 17);
        sViewsWithIds.put(R.id.text_mandatory, 18);
        sViewsWithIds.put(R.id.fragment_navigation_drawer, 19);
    }
    public long mDirtyFlags = -1L;

    public MainDrawerBinding(
            final View root) {
        this(root, ViewDataBinding.E(root, 20, sViewsWithIds));
    }

    private MainDrawerBinding(
            final View root,
            final Object[] bindings) {
        // The arguments follow DrawerContentBinding's parameter order, not slot order: slot 0 is
        // the drawer, 3 and 6 are the header menu and QR buttons, 13 is the app version, 15 the
        // build number, 11 the refund contact, 10 the mail contact, 8 the FAQ, 9 the feedback, 17
        // the user id, and slot 1, the toolbar, comes last. Swapping two TextView slots still
        // compiles but puts the wrong view in a field.
        super(
                root,
                (DrawerLayout) bindings[0],
                (ImageButton) bindings[3],
                (ImageButton) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[17],
                (Toolbar) bindings[1]);
        FragmentContainerView fragmentNavigationDrawer;
        fragmentNavigationDrawer = (FragmentContainerView) bindings[19];
        ConstraintLayout header;
        header = (ConstraintLayout) bindings[2];
        LinearLayout headerTitle;
        headerTitle = (LinearLayout) bindings[4];
        TextView textHeaderTitle;
        textHeaderTitle = (TextView) bindings[5];
        TextView textAppVersionTitle;
        textAppVersionTitle = (TextView) bindings[12];
        TextView textBuildNumberTitle;
        textBuildNumberTitle = (TextView) bindings[14];
        TextView textLoginCaution;
        textLoginCaution = (TextView) bindings[7];
        TextView textMandatory;
        textMandatory = (TextView) bindings[18];
        TextView textUserIdLabel;
        textUserIdLabel = (TextView) bindings[16];
        // drawerLayout is the slot 0 view stored by the superclass constructor, so its tag can
        // only be cleared after super returns.
        drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
