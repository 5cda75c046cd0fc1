/*
 * Binds a FrameLayout root holding one FragmentContainerView, with no bound values. Construction
 * casts the two slots returned by E, tags the root view with this binding, sets the dirty flag and
 * calls F; A clears the flag and B reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import jp.elvorio.emot.R;

public final class FragmentContainerBinding5 extends ContentBaseBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.fragment, 1);
    }

    public FragmentContainerBinding5(View view) {
        this(view, androidx.databinding.e_2.E(view, 2, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private FragmentContainerBinding5(View view, Object[] bindings) {
        // ContentBaseBinding receives null as its first argument and the root view as its second.
        super(null, view);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        F();
    }

    @Override // androidx.databinding.e_2
    public final void A() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.e_2
    public final boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
