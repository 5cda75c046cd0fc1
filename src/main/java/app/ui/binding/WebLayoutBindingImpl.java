/*
 * Applies WebLayoutBinding's flags to its views. The constructor maps six slots, gives the slot 1
 * LinearLayout and slot 3 WebView to the base, keeps slot 2 as mboundView2, and marks bit 4. A()
 * reads and clears the bits in one locked step, then applies sheetShown and loading only for the
 * masks that match, so views change only on passes where a relevant bit was set.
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
 * Maps sheetShown to bottomSheet, and loading to the web view and the slot 2 layout. Bit 1
 * belongs to mask 5, bit 2 to mask 6, and bit 4 to both.
 */
public final class WebLayoutBindingImpl extends WebLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor and A() change it under the lock; A() reads and zeroes it in one step, so a
     * bit set after that step is kept for the next pass.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slots 4 and 5 are found by id; slots 0 to 3 have no entry, and the constructor
        // clears the tag of each of them.
        sparseIntArray.put(R.id.bottom_sheet, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public WebLayoutBindingImpl(View view) {
        this(view, androidx.databinding.e_2.E(view, 6, sViewsWithIds));
    }

    private WebLayoutBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[1], (WebView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        this.bottomSheet.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        this.mboundView2 = relativeLayout;
        relativeLayout.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is in both masks, so the first A() applies sheetShown and loading as they
            // stand.
            this.dirtyFlags = 4;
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
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean z = this.sheetShown;
        boolean z2 = this.loading;
        int i4 = 0;
        if ((j & 5) != 0) {
            if ((j & 5) != 0) {
                if (z) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            // For example sheetShown false gives 8, View.GONE, and true gives 0, View.VISIBLE.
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
            // When loading is false, i3 is 0 and becomes i4; when true, i4 is 8 whatever i3 holds.
            i4 = z2 ? 8 : i3;
        } else {
            i2 = 0;
        }
        if ((j & 5) != 0) {
            this.bottomSheet.setVisibility(i);
        }
        // For example, loading true sets mboundView2 to 0 and webView to 8, while false sets 8
        // and 0. Only one of the two is visible after this block.
        if ((j & 6) != 0) {
            this.mboundView2.setVisibility(i2);
            this.webView.setVisibility(i4);
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
