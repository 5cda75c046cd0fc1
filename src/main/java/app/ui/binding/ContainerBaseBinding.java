/*
 * Base binding that keeps a single RelativeLayout, given by the subclass, as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

  // views
  public final RelativeLayout container;

  public ContainerBaseBinding(View view, RelativeLayout container) {
    super(0, view, null);
    this.container = container;
  }
}
