/*
 * Holds a form's name and mail fields, save and cancel buttons, progress bar and toolbar from a
 * subclass constructor, with a loading flag and a setLoading that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import jp.elvorio.emot.ui.customView.ClearableEditText;

public abstract class EditFormBinding extends androidx.databinding.e_2 {

    public final Button cancelButton;

    public final ClearableEditText mailField;

    public boolean loading;

    public final ClearableEditText nameField;

    public final ProgressBar progressBar;

    public final Button saveButton;

    public final Toolbar toolbar;


    /**
     * Both Button and both ClearableEditText parameters share a type, so only position picks the
     * field: cancel before save, name before mail.
     */
    public EditFormBinding(View view, Button button, Button button2, ClearableEditText clearableEditText, ClearableEditText clearableEditText2, ProgressBar progressBar2, Toolbar toolbar2) {
        super(0, view, null);
        this.cancelButton = button;
        this.saveButton = button2;
        this.nameField = clearableEditText;
        this.mailField = clearableEditText2;
        this.progressBar = progressBar2;
        this.toolbar = toolbar2;
    }

    public abstract void setLoading(boolean loading);
}
