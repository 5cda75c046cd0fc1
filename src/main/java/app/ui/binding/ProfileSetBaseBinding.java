/*
 * Holds the cancel and set-profile buttons of a dialog layout; the constructor takes them in that
 * order, cancel first, after passing 0, the root view and null to e_2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class ProfileSetBaseBinding extends androidx.databinding.e_2 {
    public final Button cancelButton;
    public final Button setProfileButton;
    public static final int defaultFlag = 0;

    /**
     * ProfileSetBinding passes slot 4 as cancel and slot 3 as set-profile.
     */
    public ProfileSetBaseBinding(View view, Button button, Button button2) {
        super(0, view, null);
        this.cancelButton = button;
        this.setProfileButton = button2;
    }

    /** Inflates dialog_not_profile on its own, for a dialog's content, and gives back its binding. */
    public static ProfileSetBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_not_profile, null, false);
    }
}
