/*
 * Binds an icon item layout. The root ConstraintLayout at slot 0 only has its tag cleared, while
 * image_icon (slot 3) and layout_vertical (slot 2) go to SingleTextBinding. Slot 1, the layout
 * view, is mapped but not handed on. It binds no variables, so A() just clears the flags and B()
 * tests them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class IconItemBinding extends SingleTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.layout_vertical, 2);
        sViewsWithIds.put(R.id.image_icon, 3);
    }

    public long mDirtyFlags = -1;

    public IconItemBinding(View root) {
        this(root, e_2.E(root, 4, sViewsWithIds));
    }

    private IconItemBinding(View root, Object[] bindings) {
        // The super arguments put the image first and then the vertical LinearLayout, which is not
        // slot order.
        super(root, (ImageView) bindings[3], (LinearLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
