/*
 * Binds the navigation drawer layout and passes nine of its twelve slots to
 * NavigationDrawerBaseBinding. It binds no variables, so A() only clears the flags and B() reports
 * whether any remain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;

import jp.elvorio.emot.R;

public final class NavigationDrawerBinding2 extends NavigationDrawerBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.image_button_header_menu, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.text_header_title, 5);
        sViewsWithIds.put(R.id.image_button_header_qr, 6);
        sViewsWithIds.put(R.id.text_terms, 7);
        sViewsWithIds.put(R.id.text_privacy, 8);
        sViewsWithIds.put(R.id.text_copyright, 9);
        sViewsWithIds.put(R.id.text_provider, 10);
        sViewsWithIds.put(R.id.fragment_navigation_drawer, 11);
    }

    public long mDirtyFlags = -1;

    public NavigationDrawerBinding2(View root) {
        // 12 is one more than the highest slot, 11.
        this(root, e_2.E(root, 12, sViewsWithIds));
    }

    private NavigationDrawerBinding2(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[0], (DrawerLayout) bindings[1], (ImageButton) bindings[3], (ImageButton) bindings[6], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[7], (Toolbar) bindings[2]);
        // contentFrame (slot 0) is the one handed-on view absent from sViewsWithIds, and the only
        // one whose tag is cleared.
        this.contentFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero, so B() returns true until the first A().
            mDirtyFlags = 0x1L;
        }
        F();
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
