/*
 * Holds the button and message TextView that a subclass constructor passes in, and inflates the
 * dialog_not_creadit layout, returning its binding typed as this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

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

    /** Inflates dialog_not_creadit on its own, for a dialog's content, and gives back its binding. */
    public static ActionTextBinding inflate(LayoutInflater inflater) {
        // Null parent and attachToParent false leave the root unattached; the generic result is
        // cast to ActionTextBinding and fails if the layout binds another type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_not_creadit, null, false);
    }
}
