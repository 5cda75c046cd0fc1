package app.ui.binding;

import android.view.View;

/**
 * Base holding no views of its own; only the root view is passed on.
 */
public abstract class BaseContainerBinding extends androidx.databinding.e_2 {

    public BaseContainerBinding(View view) {
        super(0, view, null);
    }
}
