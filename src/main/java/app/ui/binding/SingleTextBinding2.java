package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Base holding one text view. DEFAULT_VALUE is set once to 0 in the static block.
 */
public abstract class
SingleTextBinding2
  extends e_2 {

  public static final int DEFAULT_VALUE;
  @androidx.annotation.NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public
  SingleTextBinding2(         View root, @androidx.annotation.NonNull TextView textView
 ) {
    super(  0, root, null);
    this.textView = textView;
  }
}
