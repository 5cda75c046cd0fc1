/*
 * Holds the main drawer screen's container, drawer, header menu button, progress bar, toolbar and
 * WebView, plus the visible value that subclasses bind. getVisible reads the stored value.
 * setVisible is left to the subclass so it can record the change in its own dirty flags before
 * re-running its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Base for the main drawer binding. setVisible flags bit 1, and MainDrawerBinding3.A() applies
 * visible when bit 1 or 2 of its dirty flags is set.
 */
public abstract class MainDrawerBaseBinding2 extends androidx.databinding.e_2 {
    public final FrameLayout container;
    public final DrawerLayout drawerLayout;
    public final ImageButton headerMenuButton;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * Set by the subclass's setVisible; reading it through getVisible does not trigger any
     * rebinding.
     */
    protected boolean mVisible;

    public MainDrawerBaseBinding2(View view, FrameLayout frameLayout, DrawerLayout drawerLayout, ImageButton imageButton, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        super(0, view, null);
        this.container = frameLayout;
        this.drawerLayout = drawerLayout;
        this.headerMenuButton = imageButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public boolean getVisible() {
        return mVisible;
    }

    public abstract void setVisible(boolean visible);
}
