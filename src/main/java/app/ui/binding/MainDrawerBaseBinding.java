/*
 * Abstract base for the main drawer screen binding. It holds final references to the screen's
 * buttons, header controls, account and unsubscribe areas, progress bar, title and caption texts,
 * and two toolbars, each supplied once through the constructor. It adds a loading field and an
 * abstract setLoading, so a subclass decides how a loading change reaches the views;
 * MainDrawerBinding2 uses it to show or hide progressBar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class MainDrawerBaseBinding extends e_2 {
    /**
     * Takes 27 views in a fixed order: seven Buttons, the content FrameLayout, the DrawerLayout,
     * two ImageButtons, the header ConstraintLayout, two LinearLayouts, the ProgressBar, ten
     * TextViews and two Toolbars. Many of them share a type, so a subclass must keep exactly this
     * order, because a swapped pair would still compile.
     */
    public MainDrawerBaseBinding(View view, Button acceptPolicyButton, Button backButton, Button creditCardButton, Button loginButton, Button profileButton, Button startButton, Button unsubscribeButton, FrameLayout contentFrame, DrawerLayout drawerLayout, ImageButton headerMenuButton, ImageButton headerQrButton, ConstraintLayout accountHeaderLayout, LinearLayout loginAreaLayout, LinearLayout unsubscribeAreaLayout, ProgressBar progressBar, TextView creditCardDetailText, TextView creditCardTitle, TextView headerTitle, TextView loginTitle, TextView policyDetailTitle, TextView profileDetailTitle, TextView profileTitle, TextView startCaptionText, TextView unsubscribeDetailTitle, TextView unsubscribeTitle, Toolbar toolbar, Toolbar onboardToolbar) {
        super(0, view, null);
        this.acceptPolicyButton = acceptPolicyButton;
        this.backButton = backButton;
        this.creditCardButton = creditCardButton;
        this.loginButton = loginButton;
        this.profileButton = profileButton;
        this.startButton = startButton;
        this.unsubscribeButton = unsubscribeButton;
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.headerMenuButton = headerMenuButton;
        this.headerQrButton = headerQrButton;
        this.accountHeaderLayout = accountHeaderLayout;
        this.loginAreaLayout = loginAreaLayout;
        this.unsubscribeAreaLayout = unsubscribeAreaLayout;
        this.progressBar = progressBar;
        this.creditCardDetailText = creditCardDetailText;
        this.creditCardTitle = creditCardTitle;
        this.headerTitle = headerTitle;
        this.loginTitle = loginTitle;
        this.policyDetailTitle = policyDetailTitle;
        this.profileDetailTitle = profileDetailTitle;
        this.profileTitle = profileTitle;
        this.startCaptionText = startCaptionText;
        this.unsubscribeDetailTitle = unsubscribeDetailTitle;
        this.unsubscribeTitle = unsubscribeTitle;
        this.toolbar = toolbar;
        this.onboardToolbar = onboardToolbar;
    }

    public final Button acceptPolicyButton;

    public final Button backButton;

    public final Button creditCardButton;

    public final Button loginButton;

    public final Button profileButton;

    public final Button startButton;

    public final Button unsubscribeButton;

    public final FrameLayout contentFrame;

    public final DrawerLayout drawerLayout;

    public final ImageButton headerMenuButton;

    public final ImageButton headerQrButton;

    public final ConstraintLayout accountHeaderLayout;

    public final LinearLayout loginAreaLayout;

    public final LinearLayout unsubscribeAreaLayout;

    public final ProgressBar progressBar;

    public final TextView creditCardDetailText;

    public final TextView creditCardTitle;

    public final TextView headerTitle;

    public final TextView loginTitle;

    public final TextView policyDetailTitle;

    public final TextView profileDetailTitle;

    public final TextView profileTitle;

    public final TextView startCaptionText;

    public final TextView unsubscribeDetailTitle;

    public final TextView unsubscribeTitle;

    public final Toolbar toolbar;

    /**
     * Both toolbars are Toolbar and are the last two constructor arguments, so their positions
     * must not be swapped.
     */
    public final Toolbar onboardToolbar;

    /**
     * Writing this field directly runs no other code; in MainDrawerBinding2 only setLoading also
     * marks it dirty.
     */
    public boolean loading;

    /**
     * In MainDrawerBinding2 this stores the value, sets dirty bit 0x1 and calls F(). A() then
     * shows progressBar for true and sets it GONE for false.
     */
    public abstract void setLoading(boolean loading);

}
