/*
 * Binds the warning dialog layout. It casts the image, title, detail text and OK button from the
 * slot array but keeps none of them in fields. With no bound variables, executeBindings just
 * clears the dirty bit set in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class WarningDialogBinding2 extends ContentBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 map to these ids and slot 0 is the LinearLayout root, five slots in all.
        sViewsWithIds.put(R.id.image_warning, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_detail, 3);
        sViewsWithIds.put(R.id.button_ok, 4);
    }

    public WarningDialogBinding2(View root) {
        this(root, ViewDataBinding.E(root, 5, sViewsWithIds));
    }

    private WarningDialogBinding2(View root, Object[] bindings) {
        // Uses the base constructor that passes no component object.
        super(root);
        Button okButton = (Button) bindings[4];
        AppCompatImageView warningImage = (AppCompatImageView) bindings[1];
        TextView detailText = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering the binding on the root lets DataBindingUtil.getBinding find it from the
        // view.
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
