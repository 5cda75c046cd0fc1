/*
 * Holds a toolbar and a web view along with an mHidden flag. getHidden reads the flag, and
 * subclasses implement setHidden to store it and schedule the web view's visibility update.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;

public abstract class
ToolbarWebViewBinding
  extends e_2 {

  public boolean mHidden;
  @androidx.annotation.NonNull
  public final Toolbar toolbar;
  @androidx.annotation.NonNull
  public final WebView webView;

  public
  ToolbarWebViewBinding(         View root, @androidx.annotation.NonNull Toolbar toolbar, @androidx.annotation.NonNull WebView webView
 ) {
    super(  0, root, null);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public boolean getHidden() {
    return mHidden;
  }

  public abstract void setHidden(boolean hidden);
}
