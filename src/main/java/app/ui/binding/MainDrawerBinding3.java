/*
 * Binds the main drawer layout and maps its visible value to a choice between showing the WebView
 * and showing the progress bar. setVisible stores the value, sets dirty bit 1 and calls
 * notifyChange and F. A takes and clears the bits and applies the choice when bit 1 or the initial
 * bit 2 is set. The root FrameLayout, the progress bar and the WebView sit in slots 0 to 2, which
 * the id map does not list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import jp.elvorio.emot.R;

public final class MainDrawerBinding3 extends MainDrawerBaseBinding2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Mapped ids start at 3 because slots 0 to 2 are taken by the views outside the map.
        viewIdToIndex.put(R.id.drawer_layout, 3);
        viewIdToIndex.put(R.id.toolbar, 4);
        viewIdToIndex.put(R.id.image_button_header_menu, 5);
        viewIdToIndex.put(R.id.header_title, 6);
        viewIdToIndex.put(R.id.text_header_title, 7);
        viewIdToIndex.put(R.id.image_button_header_qr, 8);
        viewIdToIndex.put(R.id.fragment_navigation_drawer, 9);
    }

    public MainDrawerBinding3(View view) {
        this(view, androidx.databinding.e_2.E(view, 10, viewIdToIndex));
    }

    // Views of the layout, indexed as registered in viewIdToIndex
    private MainDrawerBinding3(View view, Object[] bindings) {
        // Slot 0 is the root and becomes container, so the root must be a FrameLayout for this
        // cast to succeed.
        super(view, (FrameLayout) bindings[0], (DrawerLayout) bindings[3], (ImageButton) bindings[5], (ProgressBar) bindings[1],
                (Toolbar) bindings[4], (WebView) bindings[2]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[9];
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        ImageButton imageButton = (ImageButton) bindings[8];
        TextView textView = (TextView) bindings[7];
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first A to set both visibilities from the current mVisible, false
            // by default.
            this.dirtyFlags = 2L;
        }
        F();
    }

    @Override // androidx.databinding.e_2
    public final void A() {
        long flags;
        long extraFlag;
        int webViewVisibility;
        synchronized (this) {
            // Read and clear under the lock so a bit set by a concurrent setVisible is not lost
            // between the two steps.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean visible = this.mVisible;
        long changed = flags & 3;
        int progressVisibility = 0;
        if (changed != 0) {
            if (changed != 0) {
                if (visible) {
                    flags |= 8;
                    extraFlag = 32;
                } else {
                    flags |= 4;
                    extraFlag = 16;
                }
                flags |= extraFlag;
            }
            // Example: visible true gives the WebView 8 (View.GONE) and the progress bar 0
            // (View.VISIBLE); false gives the reverse, so one of the two shows after each pass.
            webViewVisibility = visible ? 8 : 0;
            if (!visible) {
                progressVisibility = 8;
            }
        } else {
            webViewVisibility = 0;
        }
        if ((flags & 3) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
    }

    @Override // androidx.databinding.e_2
    public final boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        F();
    }
}
