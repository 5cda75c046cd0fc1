/*
 * Abstract base binding that passes only the root view up and declares no view fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public ContainerBinding(
            final View _root) {
        super(0, _root, null);
    }

}
