/*
 * Drives the visibility of a container, a web view and a RelativeLayout from two flags. The
 * constructor maps six slots, keeps the slot 1 LinearLayout and slot 3 WebView in the base and
 * slot 2 as mboundView2, and marks bit 4. A() reads and clears the bits under the lock. It then
 * sets the container from showProgress when mask 5 matches, and mboundView2 and the web view from
 * showError when mask 6 matches.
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

/**
 * Binds sheetShown to the container, and loading to the web view and the slot 2 layout, using
 * masks 5 and 6.
 */
public final class WebBottomSheetBinding extends LinearWebViewBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * The slot 2 RelativeLayout, kept so A() can toggle it opposite the web view.
     */
    public final RelativeLayout mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 4 and 5 are found by id; slots 0 to 3 have no entry and each has its tag cleared
        // in the constructor.
        sparseIntArray.put(R.id.bottom_sheet, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public WebBottomSheetBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 6, sViewsWithIds));
    }

    private WebBottomSheetBinding(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[1], (WebView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        this.container.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        this.mboundView2 = relativeLayout;
        relativeLayout.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is in both mask 5 and mask 6, so the first A() sets all three visibilities
            // from whatever showProgress and showError hold then.
            this.mDirtyFlags = 4;
        }
        F();
    }

    @Override
    public final void A() {
        long j;
        int i;
        int i2;
        int i3;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z = this.showProgress;
        boolean z2 = this.showError;
        int i4 = 0;
        if ((j & 5) != 0) {
            if ((j & 5) != 0) {
                if (z) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            // true gives 0, View.VISIBLE, and false gives 8, View.GONE, for the container.
            i = z ? 0 : 8;
        } else {
            i = 0;
        }
        if ((j & 6) != 0) {
            if ((j & 6) != 0) {
                if (z2) {
                    j |= 16;
                    i3 = 8;
                } else {
                    j |= 8;
                    i3 = 0;
                }
                if (z2) {
                    j |= 64;
                    i2 = 0;
                } else {
                    j |= 32;
                    i2 = 8;
                }
            } else {
                i3 = 0;
                i2 = 0;
            }
            // i4 is 8 when showError is true and i3 otherwise, which is 0 on that path, so the web
            // view always gets the inverse of mboundView2.
            i4 = z2 ? 8 : i3;
        } else {
            i2 = 0;
        }
        if ((j & 5) != 0) {
            this.container.setVisibility(i);
        }
        // For example, loading true sets mboundView2 to 0 and webView to 8, while false sets 8
        // and 0. After this block only one of the two is visible.
        if ((j & 6) != 0) {
            this.mboundView2.setVisibility(i2);
            this.webView.setVisibility(i4);
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
