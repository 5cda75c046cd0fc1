/*
 * Binds the point search layout and turns three flags into visibility. Each setter stores its
 * flag, sets its own dirty bit under the lock and requests a rebind. executeBindings then copies
 * and clears the bits, works out a visibility for each flag whose bit (or the first-pass bit 0x8)
 * is dirty, and updates only those views. The point and ticket setters also call notifyChange,
 * while setResultShown does not.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.customView.ClearableEditText;
import jp.elvorio.emot.ui.customView.NonScrollListView;

public final class PointSearchBinding extends PointSearchBaseBinding {
    /**
     * Pairs ids with slots 5 to 17 of the 18-slot array; the constructor also casts slots 0 to 4,
     * which have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_point, 5);
        sViewsWithIds.put(R.id.image_button_back, 6);
        sViewsWithIds.put(R.id.edit_text_input_point, 7);
        sViewsWithIds.put(R.id.recent_history_point, 8);
        sViewsWithIds.put(R.id.text_view_recent_history_point, 9);
        sViewsWithIds.put(R.id.list_view_search_history_point, 10);
        sViewsWithIds.put(R.id.text_view_recent_history_ticket, 11);
        sViewsWithIds.put(R.id.list_view_search_history_ticket, 12);
        sViewsWithIds.put(R.id.layout_search_result, 13);
        sViewsWithIds.put(R.id.text_view_search_result, 14);
        sViewsWithIds.put(R.id.list_view_search_result_point, 15);
        sViewsWithIds.put(R.id.text_view_ticket, 16);
        sViewsWithIds.put(R.id.list_view_search_result_ticket, 17);
    }

    public PointSearchBinding(View root) {
        this(root, ViewDataBinding.E(root, 18, sViewsWithIds));
    }

    private PointSearchBinding(View root, Object[] bindings) {
        // Argument order must match PointSearchBaseBinding's constructor: slot 1 becomes
        // historyScrollView, 3 resultScrollView, 2 ticketTitle and 4 pointTitle.
        super(root, (ClearableEditText) bindings[7], (ImageButton) bindings[6], (NonScrollListView) bindings[10], (NonScrollListView) bindings[12],
                (NonScrollListView) bindings[15], (NonScrollListView) bindings[17], (NestedScrollView) bindings[1], (NestedScrollView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4]);
        ClearableEditText inputPointEditText = (ClearableEditText) bindings[7];
        ImageButton backButton = (ImageButton) bindings[6];
        LinearLayout inputPointLayout = (LinearLayout) bindings[5];
        LinearLayout searchResultLayout = (LinearLayout) bindings[13];
        NonScrollListView historyPointListView = (NonScrollListView) bindings[10];
        NonScrollListView historyTicketListView = (NonScrollListView) bindings[12];
        NonScrollListView resultPointListView = (NonScrollListView) bindings[15];
        NonScrollListView resultTicketListView = (NonScrollListView) bindings[17];
        LinearLayout recentHistoryLayout = (LinearLayout) bindings[8];
        NestedScrollView historyScroll = (NestedScrollView) bindings[1];
        NestedScrollView resultScroll = (NestedScrollView) bindings[3];
        TextView ticketTitleText = (TextView) bindings[2];
        TextView pointTitleText = (TextView) bindings[4];
        TextView recentHistoryPointText = (TextView) bindings[9];
        TextView recentHistoryTicketText = (TextView) bindings[11];
        TextView searchResultText = (TextView) bindings[14];
        TextView ticketText = (TextView) bindings[16];
        ((LinearLayout) bindings[0]).setTag(null);
        this.historyScrollView.setTag(null);
        this.resultScrollView.setTag(null);
        this.ticketTitle.setTag(null);
        this.pointTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x8 is inside every mask that executeBindings tests (0x9, 0xa, 0xc), so the first
            // pass sets all four bound views from the flags' current values.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock means that a setter called during the pass marks
        // its bit again and causes another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean localPointVisible = this.pointVisible;
        boolean localTicketVisible = this.ticketVisible;
        boolean localResultShown = this.resultShown;
        // pointMask is nonzero when setPointVisible ran (0x1) or on the first pass (0x8).
        long pointMask = dirtyFlags & 0x9L;
        int hiddenVisibility = 8;
        int historyScrollVisibility = 0;
        int pointTitleVisibility;

        if (pointMask != 0) {
            if (pointMask != 0) {
                // The bit ORed in here lies outside 0x9, 0xa and 0xc, so it does not alter any
                // update test below.
                dirtyFlags |= localPointVisible ? 0x800L : 0x400L;
            }
            if (!localPointVisible) {
                pointTitleVisibility = 8;
            } else {
                pointTitleVisibility = 0;
            }
        } else {
            pointTitleVisibility = 0;
        }

        // Worked: after setTicketVisible(false), dirtyFlags is 0x2; 0x2 & 0xa is nonzero, so
        // ticketTitle becomes 8 (View.GONE), while 0x2 & 0x9 and 0x2 & 0xc are zero and the point
        // title and scroll views are left alone.
        long ticketMask = dirtyFlags & 0xaL;
        int ticketTitleVisibility;
        if (ticketMask != 0) {
            if (ticketMask != 0) {
                dirtyFlags |= localTicketVisible ? 0x200L : 0x100L;
            }
            if (!localTicketVisible) {
                ticketTitleVisibility = 8;
            } else {
                ticketTitleVisibility = 0;
            }
        } else {
            ticketTitleVisibility = 0;
        }

        long resultMask = dirtyFlags & 0xcL;
        int resultScrollVisibility;
        if (resultMask != 0) {
            if (resultMask != 0) {
                long flags;
                long extraFlags;
                if (localResultShown) {
                    flags = dirtyFlags | 0x20L;
                    extraFlags = 0x80L;
                } else {
                    flags = dirtyFlags | 0x10L;
                    extraFlags = 0x40L;
                }
                dirtyFlags = flags | extraFlags;
            }
            // resultShown true gives the result scroll 0 (View.VISIBLE) and the history scroll 8
            // (GONE); false gives the reverse, so one scroll view is visible after each pass that
            // handles this bit.
            resultScrollVisibility = localResultShown ? 0 : 8;
            historyScrollVisibility = !localResultShown ? 0 : hiddenVisibility;
        } else {
            resultScrollVisibility = 0;
        }

        // Each block tests its mask on dirtyFlags again, so only views tied to a dirty bit get
        // setVisibility.
        if ((0xcL & dirtyFlags) != 0) {
            this.historyScrollView.setVisibility(historyScrollVisibility);
            this.resultScrollView.setVisibility(resultScrollVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.ticketTitle.setVisibility(ticketTitleVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.pointTitle.setVisibility(pointTitleVisibility);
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

    @Override
    public final void setTicketVisible(boolean ticketVisible) {
        // The field is written before the bit is set, so a pass triggered by this call reads the
        // new value.
        this.ticketVisible = ticketVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // notifyChange tells observers registered on this binding that it changed; requestRebind
        // then schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setPointVisible(boolean pointVisible) {
        this.pointVisible = pointVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setResultShown(boolean resultShown) {
        this.resultShown = resultShown;
        synchronized (this) {
            // Apart from the first-pass bit, 0x4 is the only bit inside 0xc, so this is what makes
            // the two scroll views swap.
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }
}
