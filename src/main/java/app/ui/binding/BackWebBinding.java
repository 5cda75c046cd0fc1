/*
 * Binds a layout holding a back image button, a progress bar and a web view, and shows either the
 * progress bar or the web view depending on the loading flag. The constructor casts views out of
 * the array by index, tags the root view with this binding and sets bit 0x4, so the first
 * executeBindings pass writes visibilities. setLoading stores the flag and sets bit 0x2.
 * executeBindings takes the flags and clears them under the lock before applying them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class BackWebBinding extends WebViewBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.image_button_back, 3);
  }

  public long dirtyFlags = -1L;

  public BackWebBinding(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 4, VIEW_IDS));
  }

  private BackWebBinding(View rootView, Object[] bindings) {
    super(rootView,
        (ImageButton) bindings[3],
        (ProgressBar) bindings[1],
        (WebView) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.webView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x4 lies inside the 0x6 mask, so the first pass runs even before setLoading is called.
      // With mLoading false, that pass shows the web view and hides the progress bar.
      dirtyFlags = 0x4L;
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
    long changedFlags = dirtyFlags & 0x6L;
    int progressBarVisibility = 0;
    int webViewVisibility;

    if (changedFlags != 0) {
      if (changedFlags != 0) {
        // records which branch of loading was taken
        if (loading) {
          // These bits lie outside 0x6, so the final check still sees only the original changes.
          dirtyFlags = dirtyFlags | 0x10L | 0x40L;
        } else {
          dirtyFlags = dirtyFlags | 0x8L | 0x20L;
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
    if ((dirtyFlags & 0x6L) != 0) {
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
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        F();
    }
}
