/*
 * Abstract base for a binding that holds one Button, actionButton, fixed by the constructor.
 * inflate builds dialog_latest_version and returns its binding typed as this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.e_2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import jp.elvorio.emot.R;

public abstract class SingleButtonBaseBinding extends e_2 {
    public SingleButtonBaseBinding(View view, Button actionButton) {
        super(0, view, null);
        this.actionButton = actionButton;
    }

    /**
     * Final and set only in the constructor, so it stays the same Button for the binding's
     * lifetime.
     */
    public final Button actionButton;

    /** Inflates dialog_latest_version into parent (added to it when attachToParent) and gives back its binding. */
    public static SingleButtonBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_latest_version, parent, attachToParent);
    }
}
