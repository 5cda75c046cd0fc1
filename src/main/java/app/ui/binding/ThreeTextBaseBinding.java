/*
 * Abstract binding that keeps three TextViews, first, second and third, as public final fields
 * assigned once in the constructor; it has no bound variables or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {
  public ThreeTextBaseBinding(View _root,
      android.widget.TextView firstText, android.widget.TextView secondText,
      android.widget.TextView thirdText) {
    super(0, _root, null);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public final android.widget.TextView firstText;

  public final android.widget.TextView secondText;

  public final android.widget.TextView thirdText;
}
