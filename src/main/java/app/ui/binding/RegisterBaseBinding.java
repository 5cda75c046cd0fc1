/*
 * Holds the email and SNS register buttons, the progress bar and the toolbar of the registration
 * screen; the constructor stores them in that order after passing 0, the root view and null to
 * e_2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

public abstract class RegisterBaseBinding extends androidx.databinding.e_2 {
    public final Button emailRegisterButton;
    public final Button snsRegisterButton;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    public RegisterBaseBinding(View view, Button button, Button button2, ProgressBar progressBar, Toolbar toolbar) {
        super(0, view, null);
        this.emailRegisterButton = button;
        this.snsRegisterButton = button2;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
