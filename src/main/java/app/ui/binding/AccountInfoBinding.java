/*
 * Binds the account info layout by collecting six views from the slots listed in viewIdMap and
 * handing five of them to TicketInfoBinding. The dirty state is one bit: the constructor sets it
 * and requests a rebind, and executeBindings only clears it without setting any view value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class AccountInfoBinding extends TicketInfoBinding {
  /**
   * Maps each view ID to its slot in the bindings array; the private constructor reads these
   * slots, plus slot 0 for the root LinearLayout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.info_account, 2);
    viewIdMap.put(R.id.avatar_account, 3);
    viewIdMap.put(R.id.sub_title, 4);
    viewIdMap.put(R.id.account_email, 5);
    viewIdMap.put(R.id.border_line, 6);
  }

  public long mDirtyFlags = -1L;

  public AccountInfoBinding(View root) {
    this(root, ViewDataBinding.E(root, 7, viewIdMap));
  }

  private AccountInfoBinding(View root, Object[] bindings) {
    super(root
        ,(android.widget.TextView) bindings[5]
        ,(android.view.View) bindings[6]
        ,(android.widget.LinearLayout) bindings[2]
        ,(android.widget.TextView) bindings[4]
        ,(android.widget.TextView) bindings[1]);
    androidx.appcompat.widget.AppCompatImageView appCompatImageView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    android.widget.LinearLayout linearLayout0 = (android.widget.LinearLayout) bindings[0];
    linearLayout0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x1 is the only flag used here; while it is set, hasPendingBindings returns true.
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
