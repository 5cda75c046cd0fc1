/*
 * Binds a layout whose view at index 0 becomes the container field, while the view with id
 * container, at index 1, is only cast to FrameLayout. With no variables, the constructor marks bit
 * 0x1 and requests a rebind, and executeBindings just clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class ContainerBinding2 extends ContainerBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.container, 1);
  }

  public long dirtyFlags = -1L;

  public ContainerBinding2(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 2, VIEW_IDS));
  }

  private ContainerBinding2(View rootView, Object[] bindings) {
    super(rootView,
        (RelativeLayout) bindings[0]);
    // views without a field are only checked for their type
    FrameLayout containerLayout = (FrameLayout) bindings[1];
    // Clears the tag on the index-0 view before the root receives this binding as its dataBinding
    // tag.
    this.container.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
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
