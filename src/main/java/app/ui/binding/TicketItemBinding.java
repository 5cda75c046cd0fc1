/*
 * Fills a ticket list row from two fields of TicketItemBaseBinding: searchWordMasterBook supplies
 * the name and display price texts, and selected shows or removes imageButton. The constructor
 * sets bit 0x4, which overlaps both the 0x5 and 0x6 masks, so the first A() applies both paths.
 * After that, bit 0x1 guards the text path and bit 0x2 the button path. B() reports any pending
 * bit.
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
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook;

public final class TicketItemBinding extends TicketItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 to 6 are listed. Slots 0 to 3 (the root, nameText, priceText and
        // imageButton) are the ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.image_view_ticket, 5);
        sViewsWithIds.put(R.id.border_line, 6);
    }

    public long mDirtyFlags = -1;

    public TicketItemBinding(View root) {
        this(root, e_2.E(root, 7, sViewsWithIds));
    }

    private TicketItemBinding(View root, Object[] bindings) {
        // Slot 6, border_line, is mapped but not kept.
        super(root, (ImageButton) bindings[3], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.imageButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        F();
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a bit set during this pass stays pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxSelectedAndroidxDatabindingViewDataBindingViewsVISIBLEAndroidxDatabindingViewDataBindingViewsGONE = 0;
        SearchWordMasterBook searchWordMasterBook = this.searchWordMasterBook;
        java.lang.String searchWordMasterBookName = null;
        java.lang.String searchWordMasterBookDisplayPrice = null;
        boolean selected = this.selected;
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null book, name and price stay null, and null is passed to both
            // TextBindingAdapter.setText calls.
            if (searchWordMasterBook != null) {
                searchWordMasterBookName = searchWordMasterBook.getName();
                searchWordMasterBookDisplayPrice = searchWordMasterBook.getDisplay_price();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // selected true gives 0 (View.VISIBLE) and false gives 8 (View.GONE).
            androidxDatabindingViewDataBindingSafeUnboxSelectedAndroidxDatabindingViewDataBindingViewsVISIBLEAndroidxDatabindingViewDataBindingViewsGONE = selected ? 0 : 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectedAndroidxDatabindingViewDataBindingViewsVISIBLEAndroidxDatabindingViewDataBindingViewsGONE);
        }
        // For example, with only 0x2 pending, 0x2 & 0x5 is 0, so the texts keep their values and
        // only imageButton is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.nameText, searchWordMasterBookName);
            TextBindingAdapter.setText(this.priceText, searchWordMasterBookDisplayPrice);
        }
    }

}
