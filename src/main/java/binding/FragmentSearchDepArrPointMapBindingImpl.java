/*
 * Keeps the point-on-map views in step with isMapMode. Each change sets a bit in dirtyFlags and
 * asks for a rebind, and executeBindings takes and clears the bits under the lock, then lets the
 * point field be typed into only outside map mode. The constructor's first-pass bit makes the
 * first executeBindings apply mIsMapMode even if setIsMapMode is never called.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import databinding.FragmentSearchDepArrPointMapBinding;
import jp.elvorio.emot.R;

/**
 * Binds fragment_search_dep_arr_point_map. Flag 0x1 is isMapMode, 0x2 the first pass.
 */
public final class FragmentSearchDepArrPointMapBindingImpl extends FragmentSearchDepArrPointMapBinding {
    /**
     * The slot numbers here are the indices the private constructor reads from the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_text_input_point, 1);
        sViewsWithIds.put(R.id.image_button_close, 2);
        sViewsWithIds.put(R.id.image_view_peer, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }

    public long dirtyFlags = -1L;

    public FragmentSearchDepArrPointMapBindingImpl(View root) {
        this(root, E(root, 5, sViewsWithIds));
    }

    private FragmentSearchDepArrPointMapBindingImpl(View root, Object[] bindings) {
        super(root, (EditText) bindings[1], (ImageButton) bindings[2], (ImageView) bindings[3],
                (WebView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setIsMapMode(boolean isMapMode) {
        mIsMapMode = isMapMode;
        synchronized (this) {
            // OR keeps a pending first-pass bit, so 2 | 1 gives 3.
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
        // Reading and clearing under one lock means a setter racing this pass either lands in it
        // or leaves its bit for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 3L) != 0) {
            boolean editable = !mIsMapMode;
            editTextInputPoint.setFocusable(editable);
            editTextInputPoint.setFocusableInTouchMode(editable);
            editTextInputPoint.setCursorVisible(editable);
        }
    }
}
