/*
 * Binds a layout of a toolbar and a token text, hands both to the superclass and has no variables
 * of its own. The constructor tags the root, sets bit 0x1 and requests a rebind. executeBindings
 * only clears the flags, so hasPendingBindings turns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class TokenBinding extends TitleToolbarBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.text_token, 2);
  }

  public long dirtyFlags = -1L;

  public TokenBinding(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 3, VIEW_IDS));
  }

  private TokenBinding(View rootView, Object[] bindings) {
    // The text at index 2 is passed before the toolbar at index 1.
    super(rootView,
        (TextView) bindings[2],
        (Toolbar) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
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
