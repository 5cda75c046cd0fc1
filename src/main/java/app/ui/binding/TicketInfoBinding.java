/*
 * Base binding for a ticket info row that keeps its texts, divider and container as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TicketInfoBinding extends ViewDataBinding {
    public final View divider;
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The second argument is stored as titleText and the others keep their names, so a subclass
     * must pass the title text first after the root.
     */
    public TicketInfoBinding(View view, TextView textView, View divider,
            LinearLayout container, TextView subtitleText, TextView valueText) {
        super(0, view, null);
        this.titleText = textView;
        this.divider = divider;
        this.container = container;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
