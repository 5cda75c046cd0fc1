/*
 * Binds a RelativeLayout root holding a WebView and a back button, found through the slots in
 * viewIdMap. The constructor sets one dirty bit and requests a rebind, and executeBindings only
 * clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class BelteNoBinding extends BelteNoBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The web view takes slot 1 and the back button slot 2, but the constructor passes the back
    // button to the parent first.
    viewIdMap.put(R.id.web_view_romance_car, 1);
    viewIdMap.put(R.id.image_button_back, 2);
  }

  public long mDirtyFlags = -1L;

  public BelteNoBinding(View root) {
    this(root, ViewDataBinding.E(root, 3, viewIdMap));
  }

  private BelteNoBinding(View root, Object[] bindings) {
    super(root
        ,(android.widget.ImageButton) bindings[2]
        ,(android.webkit.WebView) bindings[1]);
    android.widget.RelativeLayout relativeLayout0 = (android.widget.RelativeLayout) bindings[0];
    relativeLayout0.setTag(null);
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
