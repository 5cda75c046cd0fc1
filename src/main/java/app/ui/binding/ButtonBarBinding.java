/*
 * Abstract base that holds one button, the new-routes button, as a public final field set through
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final Button newRoutesButton;

    public ButtonBarBinding(
            final View _root,
            final Button _newRoutesButton) {
        super(0, _root, null);
        newRoutesButton = _newRoutesButton;
    }

}
