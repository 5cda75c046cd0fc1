/*
 * Binds the detail dialog layout and hands its text view and OK button to the button-and-text
 * base. It has no variables, so a binding pass only clears the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class DetailDialogBinding extends ButtonTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_detail, 1);
        sViewsWithIds.put(R.id.button_ok, 2);
    }

    public DetailDialogBinding(View root) {
        this(root, ViewDataBinding.E(root, 3, sViewsWithIds));
    }

    /**
     * Slot 2 is the OK button and slot 1 the detail text, matching the id table above; slot 0 is
     * cast as the ScrollView root.
     */
    private DetailDialogBinding(View root, Object[] bindings) {        super(root, (Button) bindings[2], (TextView) bindings[1]);

        ((ScrollView) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
