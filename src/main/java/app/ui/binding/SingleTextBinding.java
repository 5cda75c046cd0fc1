/*
 * Base binding for layouts with one main view. The TextView constructor leaves layout null, while
 * the ImageView constructor stores the image in textView and also keeps a layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final View textView;
    public LinearLayout layout;

    public SingleTextBinding(View root, TextView textView) {
        super(0, root, null);
        this.textView = textView;
    }

    public SingleTextBinding(View root, ImageView imageView, LinearLayout layout) {
        super(0, root, null);
        this.textView = imageView;
        this.layout = layout;
    }
}
