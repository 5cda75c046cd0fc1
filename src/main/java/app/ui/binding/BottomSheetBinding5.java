/*
 * Binds a bottom-sheet layout whose views carry no bound values. The public constructor passes the
 * root, a slot count and the id map to E and hands the returned array to the private constructor.
 * That constructor casts each slot, tags the root view with this binding, sets a dirty flag and
 * calls F. A clears that flag and B reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import jp.elvorio.emot.R;

public final class BottomSheetBinding5 extends jp.elvorio.emot.databinding.FragmentTicketStoreBinding {

    /**
     * Slot 0 is the root CoordinatorLayout, so the mapped ids fill slots 1 to 3.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.bottom_sheet, 1);
        viewIdToIndex.put(R.id.bottom_sheet_header, 2);
        viewIdToIndex.put(R.id.bottom_sheet_contents, 3);
    }

    public BottomSheetBinding5(View view) {
        this(view, androidx.databinding.e_2.E(view, 4, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private BottomSheetBinding5(View view, Object[] bindings) {
        super(view);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        FrameLayout frameLayout = (FrameLayout) bindings[3];
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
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
