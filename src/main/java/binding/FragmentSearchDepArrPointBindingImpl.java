package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import databinding.FragmentSearchDepArrPointBinding;
import jp.elvorio.emot.R;

/** Binds fragment_search_dep_arr_point; the root is slot 0 and every other view is found by id. */
public final class FragmentSearchDepArrPointBindingImpl extends FragmentSearchDepArrPointBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_text_input_point, 1);
        sViewsWithIds.put(R.id.image_button_remove_input_point, 2);
        sViewsWithIds.put(R.id.image_view_peer, 3);
        sViewsWithIds.put(R.id.layout_current_location, 4);
        sViewsWithIds.put(R.id.layout_map_location, 5);
        sViewsWithIds.put(R.id.list_view_history, 6);
        sViewsWithIds.put(R.id.list_view_light, 7);
    }

    public long dirtyFlags = -1L;

    public FragmentSearchDepArrPointBindingImpl(View root) {
        this(root, E(root, 8, sViewsWithIds));
    }

    private FragmentSearchDepArrPointBindingImpl(View root, Object[] bindings) {
        super(root, (EditText) bindings[1], (ImageButton) bindings[2], (ImageView) bindings[3],
                (LinearLayout) bindings[4], (LinearLayout) bindings[5], (ListView) bindings[6],
                (ListView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
