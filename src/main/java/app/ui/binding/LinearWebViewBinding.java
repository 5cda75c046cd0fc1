/*
 * Holds a linear container and a web view for subclasses, plus two public boolean flags, and
 * passes 0, the root and null to the e_2 constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.e_2;

public abstract class
LinearWebViewBinding
  extends e_2 {

  public boolean visible;
  public boolean active;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final WebView webView;

  public
  LinearWebViewBinding(         View root, @NonNull LinearLayout container, @NonNull WebView webView
) {
    super( 0, root, null);
    this.container = container;
    this.webView = webView;
  }
}
