/*
 * Binds a layout whose root ScrollView sits at slot 0 and whose text_detail view at slot 1 is
 * passed to SingleTextBinding2. It binds no variables, so A() only clears mDirtyFlags and B()
 * reports whether any flag is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class DetailTextBinding extends SingleTextBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_detail, 1);
    }

    public long mDirtyFlags = -1L;

    public DetailTextBinding(View root) {
        // Two slots: 0 for the root ScrollView and 1 for text_detail.
        this(root, e_2.E(root, 2, sViewsWithIds));
    }

    private DetailTextBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value makes B() return true until A() zeroes it.
            mDirtyFlags = 1L;
        }
        F();
    }

    @Override
    public final void A() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

}
