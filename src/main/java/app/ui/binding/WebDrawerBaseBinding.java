/*
 * Abstract base for a drawer screen with a web view, exposing its content frame, drawer, two
 * toolbar image buttons, progress bar, toolbar and web view as public final fields. It also
 * carries two plain boolean variables, isHome and loading, which have no setter here, so assigning
 * them does not request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class WebDrawerBaseBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;
    /** The layout's isHome variable; no expression of the layout reads it. */
    public boolean isHome;
    public boolean loading;

    /**
     * The parameters follow the field declaration order, from the content frame to the web view.
     */
    public WebDrawerBaseBinding(
            final View _root,
            final FrameLayout _contentFrame,
            final DrawerLayout _drawerLayout,
            final ImageButton _leftButton,
            final ImageButton _rightButton,
            final ProgressBar _progressBar,
            final Toolbar _toolbar,
            final WebView _webView) {
        super(0, _root, null);
        contentFrame = _contentFrame;
        drawerLayout = _drawerLayout;
        leftButton = _leftButton;
        rightButton = _rightButton;
        progressBar = _progressBar;
        toolbar = _toolbar;
        webView = _webView;
    }

}
