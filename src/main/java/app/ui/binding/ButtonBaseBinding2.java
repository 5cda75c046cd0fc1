/*
 * Abstract base for a binding that exposes a single Button, actionButton, set once in the
 * constructor. inflate builds fragment_sign_up_error unattached and returns its binding typed as
 * this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class ButtonBaseBinding2 extends e_2 {
    public ButtonBaseBinding2(View view, Button actionButton) {
        super(0, view, null);
        this.actionButton = actionButton;
    }

    /**
     * Final, so a subclass can only supply the button through the constructor.
     */
    public final Button actionButton;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /** Inflates fragment_sign_up_error on its own, for a dialog's content, and gives back its binding. */
    public static ButtonBaseBinding2 inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_error, null, false);
    }
}
