/*
 * Binds a LinearLayout root with time and title TextViews in slots 0, 1 and 2, passed in that
 * order to databinding.ItemPastNewsBinding. One dirty bit is set with a rebind request on
 * construction, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class TimeTitleBinding extends databinding.ItemPastNewsBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.text_time, 1);
    viewIdMap.put(R.id.text_title, 2);
  }

  public long mDirtyFlags = -1L;

  public TimeTitleBinding(View root) {
    this(root, ViewDataBinding.E(root, 3, viewIdMap));
  }

  private TimeTitleBinding(View root, Object[] bindings) {
    super(root
        ,(android.widget.LinearLayout) bindings[0]
        ,(android.widget.TextView) bindings[1]
        ,(android.widget.TextView) bindings[2]);
    // contentLayout is the view from slot 0.
    this.contentLayout.setTag(null);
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
