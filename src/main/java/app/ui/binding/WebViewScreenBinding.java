/*
 * Binds a web-view screen that has a toolbar, hiding the web view while mHidden is true. The
 * constructor marks a full pass with bit 0x2, and setHidden stores the flag and sets bit 0x1. A
 * snapshots and clears the bits under the lock and applies visibility when either bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class WebViewScreenBinding extends ToolbarWebViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only the toolbar has an id entry; slot 1, the web view, and slot 0, the root layout, are
        // read without one.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public WebViewScreenBinding(View root) {
        this(root, e_2.E(root, 3, sViewsWithIds));
    }

    private WebViewScreenBinding(View root, Object[] bindings) {
        super(root, (Toolbar) bindings[2], (WebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        F();
    }

    @Override
    public final boolean B() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean hidden = this.mHidden;
        int hiddenViewGONEViewVISIBLE = 0;

        // Example: setHidden(true) leaves 0x1 pending; 0x1 & 0x3 is nonzero, so the web view
        // becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(hidden) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                hiddenViewGONEViewVISIBLE = ((hidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.webView.setVisibility(hiddenViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void setHidden(boolean hidden) {
        this.mHidden = hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        F();
    }
}
