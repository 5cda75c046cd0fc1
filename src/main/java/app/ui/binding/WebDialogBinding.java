/*
 * Binds a web dialog layout whose visible value controls the WebView. setVisible stores the value,
 * sets dirty bit 1 and calls notifyChange and F. A takes and clears the bits and applies the
 * WebView's visibility when bit 1 or the initial bit 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class WebDialogBinding extends WebDialogBaseBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slots 0 and 1, the root and the WebView, are not in the map, so mapped ids start at 2.
        viewIdToIndex.put(R.id.image_button_back, 2);
        viewIdToIndex.put(R.id.image_button_next, 3);
        viewIdToIndex.put(R.id.image_button_close, 4);
    }

    public WebDialogBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 5, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private WebDialogBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[2], (ImageButton) bindings[4], (ImageView) bindings[3], (WebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first A apply mVisible, false by default, before any setVisible
            // call.
            this.dirtyFlags = 2L;
        }
        F();
    }

    @Override // androidx.databinding.e_2
    public final void A() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean visible = this.mVisible;
        long changed = flags & 3;
        int webViewVisibility = 0;
        if (changed != 0) {
            if (changed != 0) {
                flags |= visible ? 8L : 4L;
            }
            // Example: visible true gives 8 (View.GONE), so the WebView is hidden while visible is
            // set; visible false leaves 0 (View.VISIBLE).
            if (visible) {
                webViewVisibility = 8;
            }
        }
        if ((flags & 3) != 0) {
            this.webView.setVisibility(webViewVisibility);
        }
    }

    @Override // androidx.databinding.e_2
    public final boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        F();
    }
}
