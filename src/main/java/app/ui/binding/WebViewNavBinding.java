/*
 * Binds a web view screen that has back, next and close controls, and drives only the web view's
 * visibility from mHidden. setHidden writes the field, sets bit 0x1 under the lock, then calls
 * notifyChange and F(). The constructor sets bit 0x2 instead. A() applies the value whenever
 * either bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import jp.elvorio.emot.R;

public final class WebViewNavBinding extends WebViewBaseBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_button_back, 2);
        sViewsWithIds.put(R.id.image_button_next, 3);
        sViewsWithIds.put(R.id.image_button_close, 4);
    }

    public long mDirtyFlags = -1;

    public WebViewNavBinding(View root) {
        this(root, e_2.E(root, 5, sViewsWithIds));
    }

    private WebViewNavBinding(View root, Object[] bindings) {
        // The superclass takes back (slot 2), close (slot 4), next (slot 3) and the web view (slot
        // 1). Slot 1 is absent from sViewsWithIds and is the handed-on view whose tag is cleared.
        super(root, (ImageView) bindings[2], (ImageButton) bindings[4], (ImageView) bindings[3], (WebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the first A() sets webView visibility even before
            // any setHidden call.
            mDirtyFlags = 0x2L;
        }
        F();
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock means a setHidden call made during this pass
            // leaves bit 0x1 set, so B() is still true afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxHidden = 0;
        boolean hidden = this.mHidden;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (hidden) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, setHidden(true) gives a copy of 0x1; 0x1 & 0x3 is nonzero, so webView
            // receives 8, which is View.GONE.
            androidxDatabindingViewDataBindingSafeUnboxHidden = hidden ? 8 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.webView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHidden);
        }
    }

    @Override
    public final void setHidden(boolean hidden) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.mHidden = hidden;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        F();
    }
}
