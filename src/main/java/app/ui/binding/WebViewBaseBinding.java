/*
 * Base binding holding an image button, a progress bar and a web view, plus a loading flag that
 * subclasses store and apply in setLoading. getLoading returns the stored value. BackWebBinding
 * passes its back button as the button field.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

  // views
  public final ImageButton button;
  public final ProgressBar progressBar;
  public final WebView webView;
  // variables
  protected boolean mLoading;

  public WebViewBaseBinding(View view, ImageButton button, ProgressBar progressBar, WebView webView) {
    super(0, view, null);
    this.button = button;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setLoading(boolean loading);
}
