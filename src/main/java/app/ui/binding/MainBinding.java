package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for the main screen. It holds a drawer, menu, back and QR buttons, a toolbar, and a
 * ViewPager2 with its TabLayout. It holds views only and binds no variables.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final ImageButton menuButton;
    public final ImageButton backButton;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ImageButton headerQrButton;

    public MainBinding(View root, DrawerLayout drawerLayout,
            ImageButton menuButton,
            ImageButton backButton, ViewPager2 viewPager,
            TabLayout tabLayout, Toolbar toolbar, ImageButton headerQrButton) {
        super(0, root, null);
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.backButton = backButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.headerQrButton = headerQrButton;
    }
}
