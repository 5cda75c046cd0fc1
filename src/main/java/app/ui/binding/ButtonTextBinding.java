/*
 * Base binding holding one button and one text view, with a static helper that inflates a layout
 * through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button button;
    public final TextView text;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonTextBinding(View root, Button button, TextView text) {
        super(0, root, null);
        this.button = button;
        this.text = text;
    }

    /** Inflates dialog_alert on its own, for a dialog's content, and gives back its binding. */
    public static ButtonTextBinding inflate(LayoutInflater inflater) {
        // The generic result is taken as a ButtonTextBinding, so this only works while
        // dialog_alert's generated binding is a subclass of this type; with no parent, no root
        // layout params from a parent are applied.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_alert, null, false);
    }
}
