/*
 * Binds an operation-day row. The constructor takes the value text view from slot 1, and
 * executeBindings passes a string to TextBindingAdapter.setText whenever bit 0x1 or 0x2 is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cognito.TextBindingAdapter;

import jp.elvorio.emot.R;

public final class OperationDayBinding extends SingleTextBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 has an id entry; slots 0 and 1 are cast to the root layout and the value
        // text view.
        sViewsWithIds.put(R.id.text_view_operation_day, 2);
    }

    public OperationDayBinding(View root) {
        this(root, ViewDataBinding.E(root, 3, sViewsWithIds));
    }

    private OperationDayBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[1]);
        TextView valueText = (TextView) bindings[1];
        TextView operationDayText = (TextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        ((TextView) this.textView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass always calls setText with whatever
            // the string is, null included.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the shared field carries the operation day text for this layout
        String localOperationDay = (String) (Object) this.layout;
        // With neither bit dirty, the text view keeps its current content.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText((TextView) this.textView, localOperationDay);
        }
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
}
