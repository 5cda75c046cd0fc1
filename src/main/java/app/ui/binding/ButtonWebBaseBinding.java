/*
 * Holds the back and next buttons, the LinearLayout around them and a WebView for a web layout
 * with navigation buttons; the constructor stores them in that same order after passing 0, the
 * root view and null to e_2.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class ButtonWebBaseBinding extends androidx.databinding.e_2 {
    public final Button backButton;
    public final Button nextButton;
    public final LinearLayout buttonLayout;
    public final WebView webView;

    public ButtonWebBaseBinding(View view, Button button, Button button2, LinearLayout linearLayout, WebView webView) {
        super(0, view, null);
        this.backButton = button;
        this.nextButton = button2;
        this.buttonLayout = linearLayout;
        this.webView = webView;
    }
}
