/*
 * Holds one action button from a subclass constructor, and inflates the dialog_not_login layout,
 * returning its binding typed as this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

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

    /** Inflates dialog_not_login on its own, for a dialog's content, and gives back its binding. */
    public static SingleButtonBinding2 inflate(LayoutInflater inflater) {
        // No parent and attachToParent false leave the root unattached; a layout bound to another
        // type fails the cast.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_not_login, null, false);
    }
}
