/*
 * Binds nothing: the constructor reads a FragmentContainerView from slot 1 by id and a FrameLayout
 * from slot 0, clears the frame's tag and registers itself on the view. A() only clears the dirty
 * flags and B() reports whether any remain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import jp.elvorio.emot.R;

public final class FragmentHostBinding3 extends ContentBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment, 1);
    }

    public FragmentHostBinding3(View view) {
        this(view, androidx.databinding.e_2.E(view, 2, sViewsWithIds));
    }

    private FragmentHostBinding3(View view, Object[] bindings) {
        super(null, view);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending bit; the next A() clears it without touching a view.
            this.mDirtyFlags = 1;
        }
        F();
    }

    @Override
    public final void A() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
