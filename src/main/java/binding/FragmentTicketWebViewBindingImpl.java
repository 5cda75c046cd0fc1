/*
 * Shows the ticket web view's progress bar only while loading is true. setLoading marks bit 0x1
 * and asks for a rebind, and executeBindings takes and clears the bits, then sets the bar's
 * visibility.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import databinding.FragmentTicketWebViewBinding;
import jp.elvorio.emot.R;

/** Binds fragment_ticket_web_view. Flag 0x1 is loading, 0x2 the first pass. */
public final class FragmentTicketWebViewBindingImpl extends FragmentTicketWebViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentTicketWebViewBindingImpl(View root) {
        this(root, E(root, 3, sViewsWithIds));
    }

    private FragmentTicketWebViewBindingImpl(View root, Object[] bindings) {
        super(root, (ProgressBar) bindings[1], (WebView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the first pass, so the bar is hidden on the first executeBindings while
            // mLoading is still false.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 3 matches either bit: after the constructor and setLoading(true) the flags are 3
        // and the bar becomes VISIBLE, while GONE frees its space rather than keeping it.
        if ((flags & 3L) != 0) {
            progressBar.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
    }
}
