package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Base for layouts with one message text and one action button. CreditWarningBinding passes its
 * description text and its credit button.
 */
public abstract class ActionTextBinding extends androidx.databinding.e_2 {

    public static final int defaultId;

    public final Button actionButton;

    public final TextView messageText;

    static {
        defaultId = 0;
    }


    public ActionTextBinding(View view, Button button, TextView textView) {
        super(0, view, null);
        this.actionButton = button;
        this.messageText = textView;
    }
}
