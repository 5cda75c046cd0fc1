/*
 * Base binding for screens with a container layout, a back button, an image, a progress bar and a
 * web view. Each is stored from the constructor as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeWebBaseBinding extends ViewDataBinding {

  // views
  public final RelativeLayout container;
  public final ImageButton backButton;
  public final ImageView arrowImage;
  public final ProgressBar progressBar;
  public final WebView webView;
  // variables
  public boolean loading;

  public RelativeWebBaseBinding(View view, RelativeLayout container, ImageButton backButton,
      ImageView arrowImage, ProgressBar progressBar, WebView webView) {
    super(0, view, null);
    this.container = container;
    this.backButton = backButton;
    this.arrowImage = arrowImage;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
