/*
 * Binds one search-point row. The constructor casts array slots into the base views and marks a
 * full pass with bit 8, and setExpanded stores its flag and sets bit 2. A snapshots and clears the
 * bits, then applies whichever of these are pending: under bit 1 or 8 it copies the point's name
 * and name detail into their text views; under bit 2 or 8 it shows the detail text only when
 * expanded; under bit 4 or 8 it shows the detail button only when selected.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import app.cognito.TextBindingAdapter;
import jp.elvorio.emot.R;
import jp.elvorio.maasjapan.model.search.point.SearchPointResult;

public final class SearchPointItemBinding extends SearchPointBinding2 {

    /**
     * Maps resource ids to slots 4 to 7; slots 0 to 3 are read without an entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.layout_icon_distance, 5);
        sViewsWithIds.put(R.id.image_view_icon, 6);
        sViewsWithIds.put(R.id.border_line, 7);
    }

    public SearchPointItemBinding(View root) {
        this(root, e_2.E(root, 8, sViewsWithIds));
    }

    private SearchPointItemBinding(View root, Object[] bindings) {
        super(root, (ImageButton) bindings[3], (ImageView) bindings[6], (ConstraintLayout) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.detailButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameDetailView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 8 falls inside every mask that A tests (0x9, 0xa, 0xc), so the first pass
                // binds the names and both visibilities.
                mDirtyFlags = 0x8L;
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
    public final void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        F();
    }

    @Override
    public final void A() {
        long dirtyFlags;
        // Reading and zeroing in one lock lets a concurrent setExpanded either join this pass or
        // stay pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchPointResult pointResult = mPointResult;
        boolean expanded = mExpanded;
        boolean selected = mSelected;
        String pointResultPointName = null;
        String pointResultPointNameDetail = null;
        int expandedViewVISIBLEViewGONE = 0;
        int selectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null result keeps both strings null, and that null is still passed to
                // TextBindingAdapter.setText below.
                if (pointResult != null) {
                    pointResultPointName = pointResult.getPointName();
                    pointResultPointNameDetail = pointResult.getPointNameDetail();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: expanded false yields GONE, so only the primary name shows; true yields
                // VISIBLE and the detail line appears.
                expandedViewVISIBLEViewGONE = ((expanded) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(selected) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
                selectedViewVISIBLEViewGONE = ((selected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.detailButton.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.nameDetailView, pointResultPointNameDetail);
            TextBindingAdapter.setText(this.nameView, pointResultPointName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.nameDetailView.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }
}
