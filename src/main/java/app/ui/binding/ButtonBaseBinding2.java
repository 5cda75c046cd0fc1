package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.e_2;

/**
 * Binds one actionButton, assigned once in the constructor.
 */
public abstract class ButtonBaseBinding2 extends e_2 {
    public ButtonBaseBinding2(View view, Button actionButton) {
        super(0, view, null);
        this.actionButton = actionButton;
    }

    public final Button actionButton;

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

}
