/*
 * Holds a progress bar and a toolbar, set once in a subclass constructor; ContainerToolbarBinding
 * passes them from slots 1 and 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarProgressBinding extends androidx.databinding.e_2 {

    public final ProgressBar progressBar;

    public final Toolbar toolbar;


    public ToolbarProgressBinding(View view, ProgressBar progressBar2, Toolbar toolbar2) {
        super(0, view, null);
        this.progressBar = progressBar2;
        this.toolbar = toolbar2;
    }
}
