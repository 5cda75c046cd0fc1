/*
 * Binds a bottom-sheet web layout whose hidden and expanded values set the visibility of the
 * content layout, the WebView and a bottom RelativeLayout. A takes and clears the dirty bits under
 * the lock. It then applies hidden when bit 1 or 4 is set, and expanded when bit 2 or 4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import jp.elvorio.emot.R;

public final class WebBottomSheetBinding2 extends BottomSheetWebBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final RelativeLayout bottomLayout;
    public long dirtyFlags = -1L;

    static {
        // Slots 0 to 3 (root, content layout, bottom layout, WebView) have no map entry, so the
        // mapped ids start at 4.
        viewIdToIndex.put(R.id.bottom_sheet, 4);
        viewIdToIndex.put(R.id.progress_bar, 5);
    }

    public WebBottomSheetBinding2(View view) {
        this(view, androidx.databinding.e_2.E(view, 6, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private WebBottomSheetBinding2(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[1], (WebView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        this.contentLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        this.bottomLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is in both masks 5 and 6, so the first A applies hidden and expanded together.
            this.dirtyFlags = 4L;
        }
        F();
    }

    @Override
    public final void A() {
        long flags;
        int contentVisibility;
        int webViewVisibility;
        long extraFlag;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean hidden = this.hidden;
        boolean expanded = this.expanded;
        long hiddenChanged = flags & 5;
        int bottomVisibility = 0;
        if (hiddenChanged != 0) {
            if (hiddenChanged != 0) {
                flags |= hidden ? 256L : 128L;
            }
            // hidden true gives the content layout 0 (View.VISIBLE); hidden false gives it 8
            // (View.GONE).
            contentVisibility = hidden ? 0 : 8;
        } else {
            contentVisibility = 0;
        }
        long expandedChanged = flags & 6;
        if (expandedChanged != 0) {
            if (expandedChanged != 0) {
                if (expanded) {
                    flags |= 16;
                    extraFlag = 64;
                } else {
                    flags |= 8;
                    extraFlag = 32;
                }
                flags |= extraFlag;
            }
            // Example: expanded true hides the WebView (8) and shows the bottom layout (0); false
            // shows the WebView and hides the bottom layout.
            webViewVisibility = expanded ? 8 : 0;
            bottomVisibility = expanded ? 0 : 8;
        } else {
            webViewVisibility = 0;
        }
        if ((flags & 5) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        // Mask 6 covers bit 2 and the initial bit 4, and both views change together.
        if ((flags & 6) != 0) {
            this.bottomLayout.setVisibility(bottomVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
