/*
 * Abstract base for a navigation drawer screen that exposes the drawer layout, the toolbar, two
 * header image buttons and seven text views as public final fields. A subclass reads the views
 * from its layout and passes them to the constructor, which only stores them. Nothing in this
 * class reads or changes the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerContentBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final ImageButton headerMenuButton;
    public final ImageButton headerQrButton;
    public final TextView appVersionText;
    public final TextView buildNumberText;
    public final TextView contactRefundText;
    public final TextView contactMailText;
    public final TextView faqText;
    public final TextView feedbackText;
    public final TextView userIdText;

    /**
     * The parameter order differs from the field order: the toolbar comes last, after the drawer,
     * the header buttons and the text views, so a subclass must pass its views in this order.
     */
    public DrawerContentBinding(
            final View _root,
            final DrawerLayout _drawerLayout,
            final ImageButton _headerMenuButton,
            final ImageButton _headerQrButton,
            final TextView _appVersionText,
            final TextView _buildNumberText,
            final TextView _contactRefundText,
            final TextView _contactMailText,
            final TextView _faqText,
            final TextView _feedbackText,
            final TextView _userIdText,
            final Toolbar _toolbar) {
        super(0, _root, null);
        drawerLayout = _drawerLayout;
        // header
        headerMenuButton = _headerMenuButton;
        headerQrButton = _headerQrButton;
        appVersionText = _appVersionText;
        buildNumberText = _buildNumberText;
        contactRefundText = _contactRefundText;
        contactMailText = _contactMailText;
        faqText = _faqText;
        feedbackText = _feedbackText;
        userIdText = _userIdText;
        toolbar = _toolbar;
    }

}
