package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Base for one drawer menu row: its title, the badge icon, and the badge layout with its text and
 * description. The adapter fills the views itself, so no variables are bound.
 */
public abstract class ItemDrawerMenuBinding extends e_2 {
    public final TextView titleText;
    public final ImageView badgeIcon;
    public final LinearLayout badgeLayout;
    public final TextView badgeText;
    public final TextView descriptionText;

    public ItemDrawerMenuBinding(View root, TextView titleText, ImageView badgeIcon,
            LinearLayout badgeLayout, TextView badgeText, TextView descriptionText) {
        super(0, root, null);
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.descriptionText = descriptionText;
    }
}
