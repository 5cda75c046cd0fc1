/*
 * Ties the barcode guide layout to BarcodeScannerBinding and switches two views by the scanning
 * flag. The constructor casts slots of the array from e_2.E into the base fields, clears their
 * tags, stores itself on the root and marks a full pass with bit 0x4. setScanning writes
 * mScanning, then sets bit 0x2. A later takes and clears the pending bits under the lock and
 * applies visibility only when bit 0x2 or 0x4 is among them. B reports whether any bit is still
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.e_2;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import jp.elvorio.emot.R;

public final class BarcodeGuideBinding extends BarcodeScannerBinding {

    /**
     * Maps each resource id to its array slot; the total slot count, 10, is passed beside this map
     * in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.image_close, 4);
        sViewsWithIds.put(R.id.text_method_1, 5);
        sViewsWithIds.put(R.id.text_method_1_description, 6);
        sViewsWithIds.put(R.id.text_adjust_center, 7);
        sViewsWithIds.put(R.id.decorated_barcode_view, 8);
        sViewsWithIds.put(R.id.text_method_2, 9);
    }

    public BarcodeGuideBinding(View root) {
        this(root, e_2.E(root, 10, sViewsWithIds));
    }

    private BarcodeGuideBinding(View root, Object[] bindings) {
        super(root, (DecoratedBarcodeView) bindings[8], (ImageButton) bindings[4], (ProgressBar) bindings[1],
                (LinearLayout) bindings[0], (WebView) bindings[2]);
        this.progressBar.setTag(null);
        this.instructionLayout.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value, so after construction only the full-pass bit 0x4 is
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public final void setScanning(boolean scanning) {
        this.mScanning = scanning;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        F();
    }

    @Override
    public final void A() {
        long dirtyFlags;
        // Because the bits are read and zeroed under one lock, a racing setScanning call either
        // lands in this snapshot or stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean scanning = mScanning;
        int scanningViewGONEViewVISIBLE = 0;
        int scanningViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(scanning) {
                        dirtyFlags |= 0x10L | 0x40L;
                } else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }
                // Example: when scanning is true this gives GONE and the next line gives VISIBLE,
                // so the progress bar shows and the web view hides; false flips both.
                scanningViewGONEViewVISIBLE = ((scanning) ? (View.GONE) : (View.VISIBLE));
                scanningViewVISIBLEViewGONE = ((scanning) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(scanningViewVISIBLEViewGONE);
            this.webView.setVisibility(scanningViewGONEViewVISIBLE);
        }
    }
}
