package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.e_2;

/**
 * Binds one actionButton, assigned once in the constructor.
 */
public abstract class SingleButtonBaseBinding extends e_2 {
    public SingleButtonBaseBinding(View view, Button actionButton) {
        super(0, view, null);
        this.actionButton = actionButton;
    }

    public final Button actionButton;

}
