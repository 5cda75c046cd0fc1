package app.ui.binding;

import android.view.View;
import android.widget.Button;

/**
 * Base for a layout with a single action button, fixed at construction.
 */
public abstract class SingleButtonBinding2 extends androidx.databinding.e_2 {

    public static final int defaultId;

    public final Button actionButton;

    static {
        defaultId = 0;
    }


    public SingleButtonBinding2(View view, Button button) {
        super(0, view, null);
        this.actionButton = button;
    }
}
