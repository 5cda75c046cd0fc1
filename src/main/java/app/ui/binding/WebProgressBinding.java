/*
 * Binds a relative layout with a progress bar and a web view, and shows one or the other depending
 * on the loading flag. No id table is passed, and the constructor reads indices 0 to 2. setLoading
 * stores the flag, sets bit 0x1, and calls notifyChange and F. The constructor sets bit 0x2.
 * executeBindings swaps the flags out under the lock and writes both visibilities when a bit in
 * 0x3 was set.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class WebProgressBinding extends ProgressWebBaseBinding {
  public long dirtyFlags = -1L;

  public WebProgressBinding(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 3, null));
  }

  private WebProgressBinding(View rootView, Object[] bindings) {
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
    boolean loading = this.mLoading;
    // Example: setLoading(true) leaves bit 0x1 set, giving a GONE web view and a VISIBLE progress
    // bar. setLoading(false) hides the bar and shows the web view.
    long changedFlags = dirtyFlags & 0x3L;
    int progressBarVisibility = 0;
    int webViewVisibility;

    if (changedFlags != 0) {
      if (changedFlags != 0) {
        // records which branch of loading was taken
        if (loading) {
          dirtyFlags = dirtyFlags | 0x8L | 0x20L;
        } else {
          dirtyFlags = dirtyFlags | 0x4L | 0x10L;
        }
      }
      // 0 = VISIBLE, 8 = GONE
      webViewVisibility = loading ? 8 : 0;
      if (!loading) {
        progressBarVisibility = 8;
      }
    } else {
      webViewVisibility = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      progressBar.setVisibility(progressBarVisibility);
      webView.setVisibility(webViewVisibility);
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

    @Override
    public final void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        F();
    }
}
