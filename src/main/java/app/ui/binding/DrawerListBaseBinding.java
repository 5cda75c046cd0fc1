/*
 * Abstract binding for a drawer screen that keeps the DrawerLayout, the menu and close buttons, a
 * ListView and a Toolbar as public final fields, set once in the constructor; it declares no bound
 * variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawerListBaseBinding extends ViewDataBinding {
  public DrawerListBaseBinding(View _root,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      android.widget.ImageButton menuButton,
      android.widget.ImageButton closeButton, android.widget.ListView listView,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(0, _root, null);
    this.drawerLayout = drawerLayout;
    this.menuButton = menuButton;
    this.closeButton = closeButton;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  public final android.widget.ImageButton menuButton;

  public final android.widget.ImageButton closeButton;

  public final android.widget.ListView listView;

  public final androidx.appcompat.widget.Toolbar toolbar;
}
