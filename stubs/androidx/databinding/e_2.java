// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding under its lost name e_2.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** ViewDataBinding as the bindings that use its lost member names see it. */
public abstract class e_2 extends ViewDataBinding {
    protected e_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    /** inflateInternal: inflates layoutId and gives back its binding. */
    public static ViewDataBinding C(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
