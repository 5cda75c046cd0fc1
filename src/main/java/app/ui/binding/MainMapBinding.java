/*
 * Binds the main map screen to SpeedControlBaseBinding and drives the visibility of six views from
 * three flags. Each setter stores its flag, ORs in its own dirty bit, then calls notifyChange and
 * F. A takes and clears the pending bits under the lock. For each flag whose bit, or the full-pass
 * bit 8, is pending, it recomputes VISIBLE or GONE and applies the result. The constructor also
 * keeps three views the base class lacks, scrollView, speedLayout and linearLayout, which A
 * switches with the drawer and speed flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.customView.SpeedControlViewPager;

public final class MainMapBinding extends SpeedControlBaseBinding {

    /**
     * Maps resource ids to slots 7 to 31; slots 0 to 6 are read from the array without an entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 1: playing, bit 2: speedSelected, bit 4: drawerOpen; 8 forces a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Hidden while the drawer is open and shown otherwise; assigned from slot 3 in the
     * constructor.
     */
    public final HorizontalScrollView scrollView;
    /**
     * Shown only while speedSelected is true; taken from slot 4.
     */
    public final LinearLayout speedLayout;
    /**
     * Follows scrollView, hidden while the drawer is open; taken from slot 5.
     */
    public final LinearLayout linearLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.image_button_header_menu, 8);
        sViewsWithIds.put(R.id.header_title, 9);
        sViewsWithIds.put(R.id.text_header_title, 10);
        sViewsWithIds.put(R.id.image_button_header_qr_shadow, 11);
        sViewsWithIds.put(R.id.image_button_header_qr, 12);
        sViewsWithIds.put(R.id.image_button_back, 13);
        sViewsWithIds.put(R.id.text_header_around_detail_title, 14);
        sViewsWithIds.put(R.id.image_button_close, 15);
        sViewsWithIds.put(R.id.radio_group_header_sub_menu, 16);
        sViewsWithIds.put(R.id.radio_button_my_ticket, 17);
        sViewsWithIds.put(R.id.radio_button_ticket_store, 18);
        sViewsWithIds.put(R.id.radio_button_mfitt, 19);
        sViewsWithIds.put(R.id.radio_button_share_cycle, 20);
        sViewsWithIds.put(R.id.radio_button_demand, 21);
        sViewsWithIds.put(R.id.radio_button_route, 22);
        sViewsWithIds.put(R.id.radio_button_around, 23);
        sViewsWithIds.put(R.id.radio_button_car_share, 24);
        sViewsWithIds.put(R.id.radio_button_rental_car, 25);
        sViewsWithIds.put(R.id.web_view_map, 26);
        sViewsWithIds.put(R.id.toggle_button_mode, 27);
        sViewsWithIds.put(R.id.image_button_now_location, 28);
        sViewsWithIds.put(R.id.view_pager, 29);
        sViewsWithIds.put(R.id.view_transparent, 30);
        sViewsWithIds.put(R.id.fragment_navigation_drawer, 31);
    }

    public MainMapBinding(View root) {
        this(root, e_2.E(root, 32, sViewsWithIds));
    }

    private MainMapBinding(View root, Object[] bindings) {
        // Base arguments come from fixed slots, for instance the header menu button from 8, the QR
        // button from 12, the now-location button from 28 and the view pager from 29, matching
        // sViewsWithIds. A swapped slot would cast the wrong view or throw ClassCastException.
        super(root, (DrawerLayout) bindings[0], (ConstraintLayout) bindings[1], (RelativeLayout) bindings[2],
                (LinearLayout) bindings[9], (ImageButton) bindings[13], (ImageButton) bindings[15],
                (ImageButton) bindings[8], (ImageButton) bindings[12], (ImageButton) bindings[28],
                (RadioButton) bindings[23], (RadioButton) bindings[24], (RadioButton) bindings[21],
                (RadioButton) bindings[19], (RadioButton) bindings[17], (RadioButton) bindings[25],
                (RadioButton) bindings[22], (RadioButton) bindings[20], (RadioButton) bindings[18],
                (RadioGroup) bindings[16], (TextView) bindings[14], (ToggleButtonLayout) bindings[27],
                (Toolbar) bindings[7], (View) bindings[6], (SpeedControlViewPager) bindings[29]);
        drawerLayout.setTag(null);
        rootLayout.setTag(null);
        headerLayout.setTag(null);
        scrollView = (HorizontalScrollView) bindings[3];
        scrollView.setTag(null);
        speedLayout = (LinearLayout) bindings[4];
        speedLayout.setTag(null);
        linearLayout = (LinearLayout) bindings[5];
        linearLayout.setTag(null);
        speedDivider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the full-pass bit 8 is pending after construction, so the first A pass applies
            // all three visibility groups.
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
    public final void setDrawerOpen(boolean DrawerOpen) {
        this.drawerOpen = DrawerOpen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        F();
    }

    @Override
    public final void setSpeedSelected(boolean SpeedSelected) {
        this.speedSelected = SpeedSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        F();
    }

    @Override
    public final void setPlaying(boolean Playing) {
        this.playing = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        F();
    }

    @Override
    public final void A() {
        long dirtyFlags;
        // The snapshot and reset share one lock, so a setter racing this pass either lands in the
        // snapshot or stays pending for the next call.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The flags are copied after the snapshot. A setter that runs between the two steps still
        // leaves its bit pending, so its value is applied again on the next pass.
        boolean playing = this.playing;
        boolean speedSelected = this.speedSelected;
        boolean drawerOpen = this.drawerOpen;
        int playingViewVISIBLEViewGONE = 0;
        int speedSelectedViewVISIBLEViewGONE = 0;
        int drawerOpenViewGONEViewVISIBLE = 0;
        int drawerOpenViewVISIBLEViewGONE = 0;

        // Worked case: after setPlaying(true) alone the snapshot is 0x1. 0x1 & 0x9 is nonzero, so
        // speedDivider becomes VISIBLE; 0x1 & 0xa and 0x1 & 0xc are zero, so the other views keep
        // their state.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(playing) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
                playingViewVISIBLEViewGONE = ((playing) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(speedSelected) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
                speedSelectedViewVISIBLEViewGONE = ((speedSelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(drawerOpen) {
                        dirtyFlags |= 0x80L | 0x200L;
                } else {
                        dirtyFlags |= 0x40L | 0x100L;
                }
            }
                // A true drawerOpen yields GONE for rootLayout, scrollView and linearLayout and
                // VISIBLE for headerLayout; false reverses these.
                drawerOpenViewGONEViewVISIBLE = ((drawerOpen) ? (View.GONE) : (View.VISIBLE));
                drawerOpenViewVISIBLEViewGONE = ((drawerOpen) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setVisibility(drawerOpenViewGONEViewVISIBLE);
            this.headerLayout.setVisibility(drawerOpenViewVISIBLEViewGONE);
            this.scrollView.setVisibility(drawerOpenViewGONEViewVISIBLE);
            this.linearLayout.setVisibility(drawerOpenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.speedLayout.setVisibility(speedSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.speedDivider.setVisibility(playingViewVISIBLEViewGONE);
        }
    }
}
