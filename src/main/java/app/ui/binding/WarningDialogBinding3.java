/*
 * Binds a warning dialog whose ConstraintLayout root holds an image, a detail TextView and an OK
 * Button; the button and the text go to DialogRegisterErrorBinding. It sets a single dirty bit and
 * requests a rebind on construction, and executeBindings only clears the bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class WarningDialogBinding3 extends DialogRegisterErrorBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.image_warning, 1);
    viewIdMap.put(R.id.text_detail, 2);
    viewIdMap.put(R.id.button_ok, 3);
  }

  public long mDirtyFlags = -1L;

  public WarningDialogBinding3(View root) {
    this(root, ViewDataBinding.E(root, 4, viewIdMap));
  }

  private WarningDialogBinding3(View root, Object[] bindings) {
    // The parent takes the Button first (slot 3) and then the TextView (slot 2), the reverse of
    // slot order.
    super(root
        ,(android.widget.Button) bindings[3]
        ,(android.widget.TextView) bindings[2]);
    androidx.appcompat.widget.AppCompatImageView appCompatImageView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    androidx.constraintlayout.widget.ConstraintLayout constraintLayout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    constraintLayout0.setTag(null);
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
