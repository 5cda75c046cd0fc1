/*
 * Declares the views of the login/account menu screen as final fields and inflates
 * fragment_login_now_account into a binding of this type through DataBindingUtil. LoginMenuBinding
 * fills the fields from its slot array, so the constructor's positional order matters: five
 * buttons, then the progress bar, four texts and the toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class FragmentLoginNowAccountBinding extends androidx.databinding.e_2 {
    /**
     * Each field is set once in the constructor and never reassigned.
     */
    public final Button emailLoginButton;
    public final Button logoutButton;
    public final Button noLoginButton;
    public final Button registerButton;
    public final Button snsLoginButton;
    public final ProgressBar progressBar;
    public final TextView accountText;
    public final TextView loginCaptionText1;
    public final TextView loginCaptionText2;
    public final TextView registerAccountText;
    public final Toolbar toolbar;

    /**
     * Buttons arrive as email login, logout, no-login, register, SNS login; swapping two arguments
     * of the same type still compiles but wires the wrong view to the field.
     */
    public FragmentLoginNowAccountBinding(View view, Button button, Button button2, Button button3, Button button4, Button button5, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, Toolbar toolbar) {
        super(0, view, null);
        this.emailLoginButton = button;
        this.logoutButton = button2;
        this.noLoginButton = button3;
        this.registerButton = button4;
        this.snsLoginButton = button5;
        this.progressBar = progressBar;
        this.accountText = textView;
        this.loginCaptionText1 = textView2;
        this.loginCaptionText2 = textView3;
        this.registerAccountText = textView4;
        this.toolbar = toolbar;
    }

    /** Inflates fragment_login_now_account into parent (added to it when attachToParent) and gives back its binding. */
    public static FragmentLoginNowAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_now_account, parent, attachToParent);
    }
}
