/*
 * Turns a buttonVisible flag into the scanner action button's visibility. The constructor reads
 * five slots, gives four views to the base and marks bit 2. setButtonVisible stores the flag and
 * sets bit 1. A() reads and clears all bits under the lock and updates the button only when mask 3
 * matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import jp.elvorio.emot.R;

public final class BarcodeAdjustBinding extends BarcodeScannerBinding2 {

    /**
     * Gives slots 2 to 4 by view id; slots 0 and 1 have no entry and are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_close, 2);
        sViewsWithIds.put(R.id.text_adjust_center, 3);
        sViewsWithIds.put(R.id.decorated_barcode_view, 4);
    }

    public BarcodeAdjustBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 5, sViewsWithIds));
    }

    private BarcodeAdjustBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[1], (DecoratedBarcodeView) bindings[4], (ImageButton) bindings[2], (LinearLayout) bindings[0]);
        TextView textView = (TextView) bindings[3];
        this.actionButton.setTag(null);
        this.layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 lies in mask 3, so the first A() sets the button's visibility even before
            // setButtonVisible is called.
            this.mDirtyFlags = 2;
        }
        F();
    }

    @Override
    public final void A() {
        long j;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z = this.mButtonVisible;
        if ((j & 3) != 0) {
            if ((j & 3) != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button keeps its space; false
            // gives 4.
            i = z ? 0 : 4;
        } else {
            i = 0;
        }
        if ((j & 3) != 0) {
            this.actionButton.setVisibility(i);
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setButtonVisible(boolean buttonVisible) {
        this.mButtonVisible = buttonVisible;
        synchronized (this) {
            // Bit 1 lies in mask 3, so the next A() applies the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        F();
    }
}
