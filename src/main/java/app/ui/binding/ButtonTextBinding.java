package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with one button and one text view. The subclass passes both views in.
 */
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
}
