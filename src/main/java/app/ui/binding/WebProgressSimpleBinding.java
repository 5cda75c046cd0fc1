/*
 * Binds a relative layout with a progress bar and a web view but has no loading flag, so the
 * visibilities are fixed. The constructor sets bit 0x2 and requests a rebind. The pass that
 * follows hides the progress bar and shows the web view.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class WebProgressSimpleBinding extends ProgressWebOnlyBaseBinding {
  public long dirtyFlags = -1L;

  public WebProgressSimpleBinding(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 3, null));
  }

  private WebProgressSimpleBinding(View rootView, Object[] bindings) {
    super(rootView,
        (ProgressBar) bindings[1],
        (WebView) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.webView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    long changedFlags = dirtyFlags & 0x3L;
    int progressBarVisibility;

    if (changedFlags != 0) {
      if (changedFlags != 0) {
        // These bits sit above 0x3 and do not affect the check below.
        dirtyFlags = dirtyFlags | 0x4L | 0x10L;
      }
      // 8 = GONE
      progressBarVisibility = 8;
    } else {
      // This value is not written to any view. Reaching this branch means no bit in 0x3 was set,
      // so the block below is skipped.
      progressBarVisibility = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      progressBar.setVisibility(progressBarVisibility);
      webView.setVisibility(0);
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
