/*
 * Binds the main screen: a DrawerLayout root with a toolbar, a header, a ticket web view
 * container, a TabLayout with a ViewPager2, and a navigation drawer fragment container. Seven of
 * the twelve slots go to MainBinding and the other five are cast to their view types in the
 * constructor. The dirty state is one bit, set at construction and cleared by executeBindings,
 * which binds no values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class MainBinding2 extends MainBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 0 is the DrawerLayout root and is not listed; the IDs here take slots 1 through 11.
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.header, 2);
    viewIdMap.put(R.id.image_button_header_menu, 3);
    viewIdMap.put(R.id.header_title, 4);
    viewIdMap.put(R.id.text_header_title, 5);
    viewIdMap.put(R.id.image_button_header_qr, 6);
    viewIdMap.put(R.id.ticket_web_view, 7);
    viewIdMap.put(R.id.tab_layout, 8);
    viewIdMap.put(R.id.pager, 9);
    viewIdMap.put(R.id.fragment_navigation_drawer, 10);
    viewIdMap.put(R.id.image_button_back, 11);
  }

  public long mDirtyFlags = -1L;

  public MainBinding2(View root) {
    // The count 12 covers indices 0 through 11. Keep it one above the highest viewIdMap value.
    this(root, ViewDataBinding.E(root, 12, viewIdMap));
  }

  private MainBinding2(View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not index order: 0, 3, 11 (back), 9 (pager),
    // 8 (tab_layout), 1 (toolbar), 6 (QR). ViewPager2 comes before TabLayout.
    super(root
        ,(androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        ,(android.widget.ImageButton) bindings[3]
        ,(android.widget.ImageButton) bindings[11]
        ,(androidx.viewpager2.widget.ViewPager2) bindings[9]
        ,(com.google.android.material.tabs.TabLayout) bindings[8]
        ,(androidx.appcompat.widget.Toolbar) bindings[1]
        ,(android.widget.ImageButton) bindings[6]);
    // Each cast throws ClassCastException if the layout's view at that ID has another type, so
    // changing a view's class in the layout needs a matching change here.
    androidx.fragment.app.FragmentContainerView fragmentContainerView0 = (androidx.fragment.app.FragmentContainerView) bindings[10];
    androidx.constraintlayout.widget.ConstraintLayout constraintLayout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    android.widget.LinearLayout linearLayout0 = (android.widget.LinearLayout) bindings[4];
    android.widget.TextView textView0 = (android.widget.TextView) bindings[5];
    androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
    this.drawerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Starting with a bit set makes hasPendingBindings report true until the first
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
