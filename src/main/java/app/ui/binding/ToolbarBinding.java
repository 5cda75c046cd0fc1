/*
 * Holds a toolbar as its single final view field for subclasses, passing 0, the root and null to
 * the e_2 constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;

public abstract class
ToolbarBinding
  extends e_2 {

  @NonNull
  public final Toolbar toolbar;

  public
  ToolbarBinding(         View root, @NonNull Toolbar toolbar
 ) {
    super(  0, root, null);
    this.toolbar = toolbar;
  }
}
