/*
 * Drives visibility in a bottom sheet that holds a container LinearLayout, a RelativeLayout
 * (mboundView1) and a WebView. The constructor sets dirty bit 0x4. A() then copies and clears the
 * flags and applies two values read from the superclass: active decides the container, and visible
 * decides the other two views. B() reports any pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class BottomSheetBinding4 extends LinearWebViewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    /**
     * Bit 0x1 or 0x4 refreshes the container, and bit 0x2 or 0x4 refreshes mboundView1 and
     * webView. The constructor replaces the -1 start value with 0x4.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout mboundView1;

    public BottomSheetBinding4(View root) {
        this(root, e_2.E(root, 6, sViewsWithIds));
    }

    private BottomSheetBinding4(View root, Object[] bindings) {
        // Slots 1 and 3 go to the superclass as container and webView, and slot 2 is kept here.
        // Slots 4 and 5 (bottom sheet, progress bar) are mapped but not held.
        super(root, (LinearLayout) bindings[1], (WebView) bindings[3]);
        this.container.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 overlaps both masks (0x4 & 0x5 and 0x4 & 0x6 are nonzero), so the first A() sets
            // the visibility of every bound view.
            dirtyFlags = 0x4L;
        }
        F();
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a bit set while the views are being
        // updated is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxShowProgress = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowError = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowProgressAndroidxDatabindingViewDataBindingViewsGONEAndroidxDatabindingViewDataBindingViewsVISIBLE = 0;
        boolean showProgress = this.active;
        boolean showError = this.visible;
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (showProgress) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // View.VISIBLE is 0 and View.GONE is 8, so active true shows the container and false
            // removes it from layout.
            androidxDatabindingViewDataBindingSafeUnboxShowProgress = showProgress ? 0 : 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (showError) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // The two views are opposites: visible true gives webView GONE and mboundView1
            // VISIBLE, and false gives webView VISIBLE and mboundView1 GONE.
            androidxDatabindingViewDataBindingSafeUnboxShowError = showError ? 8 : 0;
            androidxDatabindingViewDataBindingSafeUnboxShowProgressAndroidxDatabindingViewDataBindingViewsGONEAndroidxDatabindingViewDataBindingViewsVISIBLE = showError ? 0 : 8;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowProgress);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowProgressAndroidxDatabindingViewDataBindingViewsGONEAndroidxDatabindingViewDataBindingViewsVISIBLE);
            this.webView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowError);
        }
    }

}
