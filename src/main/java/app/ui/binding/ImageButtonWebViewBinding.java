/*
 * Binds a layout with a close image button and a web view and passes both to ImageWebViewBinding;
 * the root is a LinearLayout in slot 0. There are no bound variables, so executeBindings just
 * clears the one dirty bit set at construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class ImageButtonWebViewBinding extends ImageWebViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_button_close, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public ImageButtonWebViewBinding(View root) {
        // Asks for three slots: the root plus the two ids in the table.
        this(root, ViewDataBinding.E(root, 3, sViewsWithIds));
    }

    private ImageButtonWebViewBinding(View root, Object[] bindings) {        super(root, (ImageView) bindings[1], (WebView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Resetting under the lock pairs with hasPendingBindings, which reads the same field under
        // the same lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
