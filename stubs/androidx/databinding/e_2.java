// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding under its lost name e_2.
package androidx.databinding;

import android.view.View;

/** ViewDataBinding as the bindings that use its lost member names see it. */
public abstract class e_2 extends ViewDataBinding {
    protected e_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
