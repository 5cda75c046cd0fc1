/*
 * Abstract base that exposes a title TextView and a Toolbar as public final fields, stored once by
 * the constructor from views that a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class TitleToolbarBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final TextView titleText;
    public final Toolbar toolbar;

    public TitleToolbarBinding(
            final View _root,
            final TextView _titleText,
            final Toolbar _toolbar) {
        super(0, _root, null);
        titleText = _titleText;
        toolbar = _toolbar;
    }

}
