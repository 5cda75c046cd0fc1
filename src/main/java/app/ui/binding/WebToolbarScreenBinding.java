/*
 * Shows either a progress bar or a web view under a toolbar, depending on loading. The constructor
 * maps four slots, clears the tags of slots 0 to 2 and marks bit 2. A() reads and clears the bits
 * under the lock and changes both views only when mask 3 matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import jp.elvorio.emot.R;

public final class WebToolbarScreenBinding extends WebToolbarBinding {

    /**
     * Only slot 3, the toolbar, is found by id; slots 0 to 2 have no entry and their tags are
     * cleared below.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
    }

    public WebToolbarScreenBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 4, sViewsWithIds));
    }

    private WebToolbarScreenBinding(View view, Object[] bindings) {
        // Parameter order is progress bar, toolbar, web view, so slot 3 goes second and slot 2
        // last.
        super(view, (ProgressBar) bindings[1], (Toolbar) bindings[3], (WebView) bindings[2]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is inside mask 3, so the first A() applies loading even if nothing else marks
            // a change.
            this.mDirtyFlags = 2;
        }
        F();
    }

    @Override
    public final void A() {
        long j;
        int i2;
        int i3;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z = this.loading;
        if ((j & 3) != 0) {
            if ((j & 3) != 0) {
                if (z) {
                    j |= 8;
                    j |= 32;
                } else {
                    j |= 4;
                    j |= 16;
                }
            }
            i2 = z ? 0 : 8;
            // The two values are always opposite: loading true gives the progress bar 0 and the
            // web view 8, View.GONE; false gives 8 and 0.
            i3 = z ? 8 : 0;
        } else {
            i2 = 0;
            i3 = 0;
        }
        if ((j & 3) != 0) {
            this.progressBar.setVisibility(i2);
            this.webView.setVisibility(i3);
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
