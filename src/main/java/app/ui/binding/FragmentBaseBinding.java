/*
 * Base binding with no view fields; the constant DEFAULT_VALUE is zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentBaseBinding(View root) {
        super(0, root, null);
    }
}
