package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Button actionButton;

    /**
     * Holds one button, fixed at construction and supplied by the subclass.
     */
    public SingleButtonBinding(
            final View _root,
            final Button _actionButton) {
        super(0, _root, null);
        actionButton = _actionButton;
    }

}
