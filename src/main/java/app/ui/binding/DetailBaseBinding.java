/*
 * Abstract base for detail screens that holds eleven views plus two booleans, expanded and
 * mIsLoading, which a subclass turns into visibilities. The abstract setters are where a subclass
 * stores the value and schedules the matching view update.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
  /**
   * Parameter order differs from field order: subclasses must pass views in this order,
   * goToPlaceText first and webView last, since each is assigned by name.
   */
  public DetailBaseBinding(View _root, android.widget.TextView goToPlaceText,
      android.widget.Button goToPlaceButton,
      android.widget.ImageButton backButton,
      android.widget.ImageButton closeButton,
      android.widget.ImageButton nowLocationButton,
      android.widget.ImageView iconView, android.widget.ProgressBar progressBar,
      android.widget.TextView headerTitleText, android.widget.TextView nameText,
      android.widget.TextView nameDetailText, android.webkit.WebView webView) {
    super(0, _root, null);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.nowLocationButton = nowLocationButton;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.headerTitleText = headerTitleText;
    this.nameText = nameText;
    this.nameDetailText = nameDetailText;
    this.goToPlaceText = goToPlaceText;
    this.webView = webView;
    this.goToPlaceButton = goToPlaceButton;
  }

  /**
   * Public and writable; assigning it directly skips setExpanded, so no dirty bit is set and the
   * views do not change.
   */
  public boolean expanded;

  protected boolean mIsLoading;

  public final android.widget.ImageButton backButton;

  public final android.widget.ImageButton closeButton;

  public final android.widget.ImageButton nowLocationButton;

  public final android.widget.ImageView iconView;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.TextView headerTitleText;

  public final android.widget.TextView nameText;

  public final android.widget.TextView nameDetailText;

  public final android.widget.TextView goToPlaceText;

  public final android.webkit.WebView webView;

  public final android.widget.Button goToPlaceButton;

  public abstract void setExpanded(boolean expanded);

  /**
   * Returns the stored flag, which can differ from what the views show until executeBindings next
   * runs.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLoading(boolean isLoading);
}
