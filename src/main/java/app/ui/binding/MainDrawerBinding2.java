/*
 * Binds the main drawer screen, handing 27 of its 32 slots to MainDrawerBaseBinding, and drives
 * only progressBar from the loading flag. setLoading stores the value, sets dirty bit 0x1, then
 * calls notifyChange and F(). A() copies and clears the bits and, when bit 0x1 or 0x2 is set,
 * shows progressBar for true and sets it GONE for false. B() reports whether any bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;

import jp.elvorio.emot.R;

public final class MainDrawerBinding2 extends MainDrawerBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view IDs and values are the slot each view occupies. Slot 0 (the root
        // FrameLayout) and slot 1 (the progress bar) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_onboard, 4);
        sViewsWithIds.put(R.id.layout_account_header, 5);
        sViewsWithIds.put(R.id.image_button_header_menu, 6);
        sViewsWithIds.put(R.id.header_title, 7);
        sViewsWithIds.put(R.id.text_header_title, 8);
        sViewsWithIds.put(R.id.image_button_header_qr, 9);
        sViewsWithIds.put(R.id.layout_login_area, 10);
        sViewsWithIds.put(R.id.text_login_title, 11);
        sViewsWithIds.put(R.id.button_login, 12);
        sViewsWithIds.put(R.id.layout_credit_card, 13);
        sViewsWithIds.put(R.id.text_credit_card_title, 14);
        sViewsWithIds.put(R.id.text_credit_card_detail_title, 15);
        sViewsWithIds.put(R.id.button_credit_card, 16);
        sViewsWithIds.put(R.id.layout_profile, 17);
        sViewsWithIds.put(R.id.text_profile_title, 18);
        sViewsWithIds.put(R.id.text_profile_detail_title, 19);
        sViewsWithIds.put(R.id.button_profile, 20);
        sViewsWithIds.put(R.id.layout_policy_accept_area, 21);
        sViewsWithIds.put(R.id.text_policy_detail_title, 22);
        sViewsWithIds.put(R.id.button_accept_policy, 23);
        sViewsWithIds.put(R.id.layout_unsubscribe_area, 24);
        sViewsWithIds.put(R.id.text_unsubscribe_title, 25);
        sViewsWithIds.put(R.id.text_unsubscribe_detail_title, 26);
        sViewsWithIds.put(R.id.button_unsubscribe, 27);
        sViewsWithIds.put(R.id.button_back, 28);
        sViewsWithIds.put(R.id.button_start, 29);
        sViewsWithIds.put(R.id.text_start_caption, 30);
        sViewsWithIds.put(R.id.fragment_navigation_drawer, 31);
    }

    public long mDirtyFlags = -1;

    public MainDrawerBinding2(View root) {
        // 32 is one more than the highest slot, 31.
        this(root, e_2.E(root, 32, sViewsWithIds));
    }

    private MainDrawerBinding2(View root, Object[] bindings) {
        // Slots 7, 13, 17, 21 and 31 are mapped but not passed on. headerTitle is slot 8
        // (text_header_title), not slot 7 (header_title).
        super(root, (Button) bindings[23], (Button) bindings[28], (Button) bindings[16], (Button) bindings[12], (Button) bindings[20], (Button) bindings[29], (Button) bindings[27], (FrameLayout) bindings[0], (DrawerLayout) bindings[2], (ImageButton) bindings[6], (ImageButton) bindings[9], (ConstraintLayout) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[24], (ProgressBar) bindings[1], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[22], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[30], (TextView) bindings[26], (TextView) bindings[25], (Toolbar) bindings[3], (Toolbar) bindings[4]);
        // Only the two views absent from sViewsWithIds, slots 0 and 1, have their tags cleared.
        this.contentFrame.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first A() sets progressBar visibility even if
            // setLoading was never called; with loading still false, the bar starts GONE.
            mDirtyFlags = 0x2L;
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
            // Copying and resetting under the lock means a setLoading call made during this pass
            // leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxLoading = 0;
        boolean loading = this.loading;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, setLoading(true) leaves 0x1 in the copy; 0x1 & 0x3 is nonzero, so
            // progressBar gets 0, which is View.VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxLoading = loading ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.F();
    }

}
