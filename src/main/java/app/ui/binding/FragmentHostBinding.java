/*
 * Binds a FrameLayout root that holds a FragmentContainerView, using ContentBaseBinding as the
 * parent type. Its dirty state is one bit, set along with a rebind request when it is built and
 * cleared by executeBindings, which sets no view values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class FragmentHostBinding extends ContentBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The fragment container takes slot 1 and the FrameLayout root takes slot 0, hence the count
    // of 2 below.
    viewIdMap.put(R.id.fragment, 1);
  }

  public long mDirtyFlags = -1L;

  public FragmentHostBinding(View root) {
    this(root, ViewDataBinding.E(root, 2, viewIdMap));
  }

  private FragmentHostBinding(View root, Object[] bindings) {
    super(null, root);
    android.widget.FrameLayout frameLayout0 = (android.widget.FrameLayout) bindings[0];
    frameLayout0.setTag(null);
    androidx.fragment.app.FragmentContainerView fragmentContainerView0 = (androidx.fragment.app.FragmentContainerView) bindings[1];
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
