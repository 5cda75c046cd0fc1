/*
 * Binds a coordinator-layout bottom sheet and hands its tab layout and view pager to the
 * superclass. It has no variables, so binding only clears a pending flag. The constructor casts
 * each view out of the array by index, tags the root with this binding, sets bit 0x1 and requests
 * a rebind. executeBindings then zeroes the flags, so hasPendingBindings reports false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.elvorio.emot.R;

public final class BottomSheetBinding2 extends TabPagerBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.bottom_sheet, 1);
    VIEW_IDS.put(R.id.bottom_sheet_contents, 2);
    VIEW_IDS.put(R.id.tab_layout, 3);
    VIEW_IDS.put(R.id.pager, 4);
    VIEW_IDS.put(R.id.bottom_sheet_bottom_corners, 5);
  }

  public long dirtyFlags = -1L;

  public BottomSheetBinding2(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 6, VIEW_IDS));
  }

  private BottomSheetBinding2(View rootView, Object[] bindings) {
    super(rootView,
        (ViewPager2) bindings[4],
        (TabLayout) bindings[3]);
    // views without a field are only checked for their type
    LinearLayout bottomSheetLayout = (LinearLayout) bindings[1];
    View bottomCorners = (View) bindings[5];
    LinearLayoutCompat contentsLayout = (LinearLayoutCompat) bindings[2];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Replaces the -1 from the field initializer with a single bit, so one executeBindings pass
      // is enough to clear it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
}
