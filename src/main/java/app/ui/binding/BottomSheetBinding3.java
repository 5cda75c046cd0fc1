/*
 * Binds the bottom sheet layout and turns the inherited expanded flag into visibility for the
 * sheet and the web view. The constructor casts views out of a six-slot array, marks itself dirty
 * and requests a rebind. executeBindings then copies and clears the dirty bits under the lock, and
 * it updates the views only if a bit in 0x6 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class BottomSheetBinding3 extends BottomSheetBaseBinding {
    /**
     * Pairs view ids with slots in the six-slot array; the constructor also casts slots 0 to 2,
     * which have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final RelativeLayout bottomSheet;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottom_sheet_header, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public BottomSheetBinding3(View root) {
        this(root, ViewDataBinding.E(root, 6, sViewsWithIds));
    }

    private BottomSheetBinding3(View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[4], (WebView) bindings[2]);
        LinearLayout bottomSheetLayout = (LinearLayout) bindings[3];
        LinearLayout headerLayout = (LinearLayout) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.bottomSheet = (RelativeLayout) bindings[1];
        this.bottomSheet.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 lies inside the 0x6 mask, so the first binding pass sets both visibilities.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean localExpanded = this.expanded;
        long expandedMask = dirtyFlags & 0x6L;
        int bottomSheetVisibility = 0;
        int webViewVisibility;

        if (expandedMask != 0) {
            if (expandedMask != 0) {
                long flags;
                long extraFlags;
                if (localExpanded) {
                    flags = dirtyFlags | 0x10L;
                    extraFlags = 0x40L;
                } else {
                    flags = dirtyFlags | 0x8L;
                    extraFlags = 0x20L;
                }
                // These bits lie outside 0x6, so they do not change the update test below.
                dirtyFlags = flags | extraFlags;
            }
            // Worked: expanded true gives the web view 8 (View.GONE) and the sheet 0
            // (View.VISIBLE); false gives the web view 0 and the sheet 8, so one of the two is
            // shown.
            webViewVisibility = localExpanded ? 8 : 0;
            if (!localExpanded) {
                bottomSheetVisibility = 8;
            }
        } else {
            webViewVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomSheet.setVisibility(bottomSheetVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
