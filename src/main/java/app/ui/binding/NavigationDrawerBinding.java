/*
 * Binds a navigation drawer screen and passes a content frame, a drawer layout, a toolbar with
 * menu and QR image buttons, a progress bar and a web view to the superclass. The header views and
 * the drawer fragment view are only type-checked. The loading flag from the superclass decides
 * which of the progress bar and the web view is visible. The constructor sets bit 0x2 and requests
 * a rebind. executeBindings swaps the flags out under the lock and writes both visibilities
 * whenever a bit in 0x3 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import jp.elvorio.emot.R;

public final class NavigationDrawerBinding extends WebDrawerBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.drawer_layout, 3);
    VIEW_IDS.put(R.id.toolbar, 4);
    VIEW_IDS.put(R.id.image_button_header_menu, 5);
    VIEW_IDS.put(R.id.header_title, 6);
    VIEW_IDS.put(R.id.text_header_title, 7);
    VIEW_IDS.put(R.id.image_button_header_qr, 8);
    VIEW_IDS.put(R.id.fragment_navigation_drawer, 9);
  }

  public long dirtyFlags = -1L;

  public NavigationDrawerBinding(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 10, VIEW_IDS));
  }

  private NavigationDrawerBinding(View rootView, Object[] bindings) {
    super(rootView,
        (FrameLayout) bindings[0],
        (DrawerLayout) bindings[3],
        (ImageButton) bindings[5],
        (ImageButton) bindings[8],
        (ProgressBar) bindings[1],
        (Toolbar) bindings[4],
        (WebView) bindings[2]);
    // views without a field are only checked for their type
    FragmentContainerView navigationDrawerFragment = (FragmentContainerView) bindings[9];
    LinearLayout headerTitleLayout = (LinearLayout) bindings[6];
    TextView headerTitleText = (TextView) bindings[7];
    this.contentFrame.setTag(null);
    this.progressBar.setTag(null);
    this.webView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 is inside the 0x3 mask, so the first pass applies visibilities from whatever
      // loading holds at that point.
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
    // Example: loading true with bit 0x2 set gives changedFlags 0x2, which makes the web view GONE
    // and the progress bar VISIBLE. Loading false swaps them.
    long changedFlags = dirtyFlags & 0x3L;
    int progressBarVisibility = 0;
    int webViewVisibility;

    if (changedFlags != 0) {
      if (changedFlags != 0) {
        // records which branch of loading was taken
        if (loading) {
          // These bits sit above 0x3, so they do not affect the mask check below.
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
    // When no bit in 0x3 is set this test is false, so the value from the else branch is never
    // written to a view.
    if ((dirtyFlags & 0x3L) != 0) {
      this.progressBar.setVisibility(progressBarVisibility);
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
}
