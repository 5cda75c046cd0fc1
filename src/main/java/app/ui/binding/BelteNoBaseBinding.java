/*
 * Holds a back ImageButton and a WebView as public final fields for subclasses that find them in a
 * layout; it declares no bound variables of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BelteNoBaseBinding extends ViewDataBinding {
  public BelteNoBaseBinding(View _root,
      android.widget.ImageButton backButton, android.webkit.WebView webView) {
    super(0, _root, null);
    this.backButton = backButton;
    this.webView = webView;
  }

  public final android.widget.ImageButton backButton;

  public final android.webkit.WebView webView;
}
