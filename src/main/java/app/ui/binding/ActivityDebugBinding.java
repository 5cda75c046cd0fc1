/*
 * Abstract base that holds a toolbar, two switches and two text views as public final fields, set
 * once by the constructor from views that a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDebugBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Toolbar toolbar;
    public final Switch infoSwitch;
    public final Switch ticketSwitch;
    public final TextView versionText;
    public final TextView accountText;

    /**
     * The parameters come in a different order from the fields, with the account text before the
     * version text, so a subclass must pass views in this order; each field is assigned by name.
     */
    public ActivityDebugBinding(
            final View _root,
            final Switch _infoSwitch,
            final Switch _ticketSwitch,
            final TextView _accountText,
            final TextView _versionText,
            final Toolbar _toolbar) {
        super(0, _root, null);
        infoSwitch = _infoSwitch;
        ticketSwitch = _ticketSwitch;
        versionText = _versionText;
        accountText = _accountText;
        toolbar = _toolbar;
    }

}
