/*
 * Base binding that keeps a progress bar and a web view as public final fields and, unlike the
 * loading-aware base, has no variable to bind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressWebOnlyBaseBinding extends ViewDataBinding {

  // views
  public final ProgressBar progressBar;
  public final WebView webView;

  public ProgressWebOnlyBaseBinding(View view, ProgressBar progressBar, WebView webView) {
    super(0, view, null);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
