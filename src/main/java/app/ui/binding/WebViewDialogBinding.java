/*
 * Binds the web view dialog layout and passes its close button, link button and web view to
 * WebViewButtonsBinding. It binds no variables, so the one binding pass it requests just clears
 * the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class WebViewDialogBinding extends WebViewButtonsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.button_link, 2);
        sViewsWithIds.put(R.id.button_close, 3);
    }

    public WebViewDialogBinding(View root) {
        this(root, ViewDataBinding.E(root, 4, sViewsWithIds));
    }

    private WebViewDialogBinding(View root, Object[] bindings) {
        // The superclass takes close, link and then web view, which is the reverse of their slot
        // order 3, 2, 1 in the id table.
        super(root, (Button) bindings[3], (Button) bindings[2], (WebView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero flags keep hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
