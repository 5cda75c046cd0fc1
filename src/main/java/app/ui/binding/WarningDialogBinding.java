/*
 * Binds a dialog layout of a warning image, a detail text and an OK button, and hands only the
 * button to the superclass. It uses the same view ids as ConfirmDialogBinding2. There are no
 * variables, so the constructor sets bit 0x1 and requests a rebind, and executeBindings simply
 * zeroes the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class WarningDialogBinding extends DialogPolicyGuideBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.image_warning, 1);
    VIEW_IDS.put(R.id.text_detail, 2);
    VIEW_IDS.put(R.id.button_ok, 3);
  }

  public long dirtyFlags = -1L;

  public WarningDialogBinding(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 4, VIEW_IDS));
  }

  private WarningDialogBinding(View rootView, Object[] bindings) {
    super(rootView,
        (Button) bindings[3]);
    // views without a field are only checked for their type
    AppCompatImageView warningImage = (AppCompatImageView) bindings[1];
    TextView detailText = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // While this bit stays set, hasPendingBindings returns true. One executeBindings call clears
      // it.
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
