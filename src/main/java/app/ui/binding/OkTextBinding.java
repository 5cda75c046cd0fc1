/*
 * Binds a screen in which the view with id button_ok, a RelativeLayout, becomes the container
 * field. It also binds a back button, the image_dep_arr image, a progress bar and a web view,
 * while the text_ok text is only type-checked. The public loading field decides which of the
 * progress bar and the web view is visible. The constructor sets bit 0x2 and requests a rebind.
 * executeBindings swaps the flags out under the lock before writing visibilities.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class OkTextBinding extends RelativeWebBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.image_button_back, 3);
    VIEW_IDS.put(R.id.image_dep_arr, 4);
    VIEW_IDS.put(R.id.button_ok, 5);
    VIEW_IDS.put(R.id.text_ok, 6);
  }

  public long dirtyFlags = -1L;

  public OkTextBinding(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 7, VIEW_IDS));
  }

  private OkTextBinding(View rootView, Object[] bindings) {
    super(rootView,
        (RelativeLayout) bindings[5],
        (ImageButton) bindings[3],
        (ImageView) bindings[4],
        (ProgressBar) bindings[1],
        (WebView) bindings[2]);
    // views without a field are only checked for their type
    TextView okText = (TextView) bindings[6];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.webView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Inside the 0x3 mask, so the first pass applies the current loading value. When loading is
      // false, it shows the web view and hides the progress bar.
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
    boolean loading = this.loading;
    // Writing the loading field sets no bit by itself. A bit in 0x3 must be set for this pass to
    // touch the views.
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
      this.webView.setVisibility(webViewVisibility);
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
