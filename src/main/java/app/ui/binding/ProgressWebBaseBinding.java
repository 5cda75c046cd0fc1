/*
 * Base binding holding a progress bar and a web view, plus a loading flag that subclasses store
 * and apply through setLoading. getLoading returns the last stored value, which is false until
 * something sets it.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressWebBaseBinding extends ViewDataBinding {

  // views
  public final ProgressBar progressBar;
  public final WebView webView;
  // variables
  protected boolean mLoading;

  public ProgressWebBaseBinding(View view, ProgressBar progressBar, WebView webView) {
    super(0, view, null);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setLoading(boolean loading);
}
