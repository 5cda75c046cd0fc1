/*
 * Binds the drawer menu row without any bound variables. The constructor takes the five views by
 * slot and sets one dirty bit, B reports whether any bit is still set, and A only clears the bits.
 * So B turns false after the first A, and neither changes a view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.ui.binding.ItemDrawerMenuBinding;
import jp.elvorio.emot.R;

/**
 * Binds item_drawer_menu. The root ConstraintLayout is slot 0 and the five views are found by id.
 */
public final class ItemDrawerMenuBindingImpl extends ItemDrawerMenuBinding {
    /**
     * Slots 1 to 5 here match the indices the private constructor casts, so a changed number hands
     * a view to the wrong field or fails the cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.badge_icon, 2);
        sViewsWithIds.put(R.id.badge_layout, 3);
        sViewsWithIds.put(R.id.badge_text, 4);
        sViewsWithIds.put(R.id.description_text, 5);
    }

    public long dirtyFlags = -1L;

    public ItemDrawerMenuBindingImpl(View root) {
        this(root, e_2.E(root, 6, sViewsWithIds));
    }

    private ItemDrawerMenuBindingImpl(View root, Object[] bindings) {
        super(root, (TextView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        F();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void A() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
