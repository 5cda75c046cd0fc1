package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class NavigationDrawerBaseBinding extends e_2 {
    /**
     * All views arrive by position. Four TextViews and two ImageButtons share types, so swapped
     * arguments compile but bind the wrong views. NavigationDrawerBinding2 passes them out of slot
     * order.
     */
    public NavigationDrawerBaseBinding(View view, FrameLayout contentFrame, DrawerLayout drawerLayout, ImageButton menuButton, ImageButton qrButton, TextView copyrightText, TextView privacyText, TextView providerText, TextView termsText, Toolbar toolbar) {
        super(0, view, null);
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.qrButton = qrButton;
        this.copyrightText = copyrightText;
        this.privacyText = privacyText;
        this.providerText = providerText;
        this.termsText = termsText;
        this.toolbar = toolbar;
    }

    public final FrameLayout contentFrame;

    public final DrawerLayout drawerLayout;

    public final ImageButton menuButton;

    public final ImageButton qrButton;

    public final TextView copyrightText;

    public final TextView privacyText;

    public final TextView providerText;

    public final TextView termsText;

    public final Toolbar toolbar;

}
