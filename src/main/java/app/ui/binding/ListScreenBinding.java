/*
 * Binds the list screen, with its toolbar, header buttons, list and navigation drawer, to
 * DrawerListBaseBinding. It has no variables, so the only pending work is the initial pass marked
 * by bit 0x1, which A clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;

import jp.elvorio.emot.R;

public final class ListScreenBinding extends DrawerListBaseBinding {

    /**
     * Maps resource ids to slots 1 to 8; slot 0, the drawer root, is read without an entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.image_button_header_menu, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.text_header_title, 5);
        sViewsWithIds.put(R.id.image_button_header_qr, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.fragment_navigation_drawer, 8);
    }

    public ListScreenBinding(View root) {
        this(root, e_2.E(root, 9, sViewsWithIds));
    }

    private ListScreenBinding(View root, Object[] bindings) {
        // The base takes the drawer (slot 0), the header menu button (3), the QR button (6), the
        // list (7) and the toolbar (1), in that order.
        super(root, (DrawerLayout) bindings[0], (ImageButton) bindings[3], (ImageButton) bindings[6],
                (ListView) bindings[7], (Toolbar) bindings[1]);
        drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        F();
    }

    @Override
    public final void A() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean B() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
