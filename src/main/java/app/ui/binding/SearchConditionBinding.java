/*
 * Binds the route search condition form. The constructor casts the slot array into views, passes
 * eleven of them to SearchFormBaseBinding, clears the root tag and requests one binding pass.
 * There are no bound variables, so executeBindings only clears the dirty bits, and
 * hasPendingBindings is true only until that first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.customView.ClearableEditText;

public final class SearchConditionBinding extends SearchFormBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 19 are paired with ids here; slot 0 is cast as the ConstraintLayout passed
        // last to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_close, 1);
        sViewsWithIds.put(R.id.layout_edit_text_from_place, 2);
        sViewsWithIds.put(R.id.image_dep, 3);
        sViewsWithIds.put(R.id.edit_text_from_place, 4);
        sViewsWithIds.put(R.id.layout_edit_text_to_place, 5);
        sViewsWithIds.put(R.id.image_arr, 6);
        sViewsWithIds.put(R.id.edit_text_to_place, 7);
        sViewsWithIds.put(R.id.button_toggle, 8);
        sViewsWithIds.put(R.id.border_line1, 9);
        sViewsWithIds.put(R.id.layout_condition, 10);
        sViewsWithIds.put(R.id.text_view_date_type, 11);
        sViewsWithIds.put(R.id.text_view_time, 12);
        sViewsWithIds.put(R.id.image_caret_down_icon, 13);
        sViewsWithIds.put(R.id.image_icon, 14);
        sViewsWithIds.put(R.id.text_view_transfer_mode, 15);
        sViewsWithIds.put(R.id.border_line2, 16);
        sViewsWithIds.put(R.id.button_search_routes, 17);
        sViewsWithIds.put(R.id.button_search_share_cycle, 18);
        sViewsWithIds.put(R.id.button_search_taxi, 19);
    }

    public SearchConditionBinding(View root) {
        // 20 is the array size: slot 0 plus the nineteen id slots above.
        this(root, ViewDataBinding.E(root, 20, sViewsWithIds));
    }

    private SearchConditionBinding(View root, Object[] bindings) {
        // Superclass argument order is the close button, the three search buttons (routes, share
        // cycle, taxi), the toggle, the from and to fields, the date type, time and transfer mode
        // texts, and then the root layout; swapping two slots of the same type would compile but
        // bind the wrong view.
        super(root, (ImageButton) bindings[1], (Button) bindings[17], (Button) bindings[18], (Button) bindings[19], (ImageButton) bindings[8],
                (ClearableEditText) bindings[4], (ClearableEditText) bindings[7], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[15], (ConstraintLayout) bindings[0]);
        View borderLine1 = (View) bindings[9];
        View borderLine2 = (View) bindings[16];
        ImageButton closeButton = (ImageButton) bindings[1];
        Button searchRoutesButton = (Button) bindings[17];
        Button searchShareCycleButton = (Button) bindings[18];
        Button searchTaxiButton = (Button) bindings[19];
        ImageButton toggleButton = (ImageButton) bindings[8];
        ClearableEditText fromPlaceText = (ClearableEditText) bindings[4];
        ClearableEditText toPlaceText = (ClearableEditText) bindings[7];
        ImageView arrivalImage = (ImageView) bindings[6];
        ImageView caretDownImage = (ImageView) bindings[13];
        ImageView departureImage = (ImageView) bindings[3];
        ImageView iconImage = (ImageView) bindings[14];
        LinearLayout conditionLayout = (LinearLayout) bindings[10];
        LinearLayout fromPlaceLayout = (LinearLayout) bindings[2];
        LinearLayout toPlaceLayout = (LinearLayout) bindings[5];

        rootLayout.setTag(null);
        // Registering the binding on the root lets DataBindingUtil.getBinding return it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; 0x2 carries no further meaning
            // here, since executeBindings reads no bits.
            this.dirtyFlags = 0x2L;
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
