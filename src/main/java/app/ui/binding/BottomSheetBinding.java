/*
 * Binds a bottom sheet layout whose slot 0 view is a CoordinatorLayout holding a header, a
 * contents frame and a corners view. ContainerBinding takes only the root, so the constructor
 * calls super first and reads the views afterwards, by the slots set in the static id map. The
 * dirty flag only tracks the pending first bind: the constructor sets it before requestRebind, and
 * executeBindings clears it and binds nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class BottomSheetBinding extends ContainerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_sheet, 1);
        sViewsWithIds.put(R.id.bottom_sheet_header, 2);
        sViewsWithIds.put(R.id.bottom_sheet_contents, 3);
        sViewsWithIds.put(R.id.bottom_sheet_bottom_corners, 4);
    }
    public long mDirtyFlags = -1L;

    public BottomSheetBinding(
            final View root) {
        super(
                root);
        // The count of 5 covers slot 0, the CoordinatorLayout, plus slots 1 to 4 from the map.
        final Object[] bindings = ViewDataBinding.E(root, 5, sViewsWithIds);
        LinearLayout bottomSheet;
        bottomSheet = (LinearLayout) bindings[1];
        View bottomSheetBottomCorners;
        bottomSheetBottomCorners = (View) bindings[4];
        FrameLayout bottomSheetContents;
        bottomSheetContents = (FrameLayout) bindings[3];
        LinearLayout bottomSheetHeader;
        bottomSheetHeader = (LinearLayout) bindings[2];
        CoordinatorLayout bottomSheetContainer;
        bottomSheetContainer = (CoordinatorLayout) bindings[0];
        bottomSheetContainer.setTag(null);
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
