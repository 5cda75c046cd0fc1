/*
 * Base binding that holds no views; its two constructors differ only in whether a component object
 * is passed through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public ContentBaseBinding(View root) {
        super(0, root, null);
    }

    public ContentBaseBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
