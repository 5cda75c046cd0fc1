/*
 * Binds a RelativeLayout holding a ProgressBar and a WebView for ProgressWebOnlyBaseBinding, with
 * no view ID map. executeBindings applies fixed visibilities whenever bit 0x2 or 0x4 is set: the
 * progress bar becomes GONE and the web view VISIBLE.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class WebProgressBinding2 extends ProgressWebOnlyBaseBinding {
  public long mDirtyFlags = -1L;

  public WebProgressBinding2(View root) {
    // null stands where the other bindings pass an ID map; the constructor still reads slots 0 to
    // 2.
    this(root, ViewDataBinding.E(root, 3, null));
  }

  private WebProgressBinding2(View root, Object[] bindings) {
    super(root
        ,(android.widget.ProgressBar) bindings[1]
        ,(android.webkit.WebView) bindings[2]);
    android.widget.RelativeLayout relativeLayout0 = (android.widget.RelativeLayout) bindings[0];
    relativeLayout0.setTag(null);
    this.progressBar.setTag(null);
    this.webView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 falls in the 0x6 mask, so the first executeBindings hides the progress bar and shows
      // the web view.
      mDirtyFlags = 0x4L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int progressBarVisibility = 0;

    if ((dirtyFlags & 0x6L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
      }
        progressBarVisibility = android.view.View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.progressBar.setVisibility(progressBarVisibility);
        this.webView.setVisibility(android.view.View.VISIBLE);
    }
  }
}
