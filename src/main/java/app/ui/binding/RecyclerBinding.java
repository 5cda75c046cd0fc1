/*
 * Base binding that exposes a single RecyclerView as a final field and declares no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(View root, RecyclerView recyclerView) {
        super(0, root, null);
        this.recyclerView = recyclerView;
    }
}
