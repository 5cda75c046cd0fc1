/*
 * Binds the drawer menu layout, with a LinearLayout root at slot 0 and a RecyclerView at slot 1
 * that is handed to RecyclerBinding. The constructor sets one dirty bit and requests a rebind;
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elvorio.emot.R;

public final class DrawerMenuBinding extends RecyclerBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.recycler_view_drawer_menu, 1);
  }

  public long mDirtyFlags = -1L;

  public DrawerMenuBinding(View root) {
    // Two slots: the root and the RecyclerView.
    this(root, ViewDataBinding.E(root, 2, viewIdMap));
  }

  private DrawerMenuBinding(View root, Object[] bindings) {
    super(root, (RecyclerView) bindings[1]);
    android.widget.LinearLayout linearLayout0 = (android.widget.LinearLayout) bindings[0];
    linearLayout0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
