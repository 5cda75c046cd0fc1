/*
 * Hides the progress bar of a layout with a toolbar and a container. The constructor passes slot
 * 1, the progress bar, and slot 2, the toolbar, to the base and marks bit 2. A() reads and clears
 * the bits under the lock and acts only when mask 3 matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elvorio.emot.R;

public final class ContainerToolbarBinding extends ToolbarProgressBinding {

    /**
     * Slots 2 and 3 are found by id; slots 0 and 1 have no entry and are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public ContainerToolbarBinding(View view) {
        this(view, androidx.databinding.e_2.E(view, 4, sViewsWithIds));
    }

    private ContainerToolbarBinding(View view, Object[] bindings) {
        super(view, (ProgressBar) bindings[1], (Toolbar) bindings[2]);
        FrameLayout frameLayout = (FrameLayout) bindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        if ((3 & j) != 0) {
            j |= 4;
            // No field is read: any pass matching mask 3 sets 8, View.GONE, so the first pass,
            // from bit 2, hides the progress bar.
            i = 8;
        } else {
            i = 0;
        }
        if ((3 & j) != 0) {
            this.progressBar.setVisibility(i);
        }
    }

    @Override
    public final boolean B() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
