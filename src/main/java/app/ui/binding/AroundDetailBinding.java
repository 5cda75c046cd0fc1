/*
 * Sets the around-detail screen's visibilities from two booleans kept on DetailBaseBinding,
 * expanded and mIsLoading. Each setter stores its value and sets its own dirty bit under the lock:
 * 0x1 for expanded and 0x2 for loading. The constructor starts at 0x4, so the first pass applies
 * both. executeBindings snapshots and clears the bits, then updates only the views whose input
 * changed: goToPlaceButton follows expanded, while progressBar and webView follow isLoading in
 * opposite directions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class AroundDetailBinding extends DetailBaseBinding {
  /**
   * IDs here fill slots 4 through 14; the constructor also reads slots 0 to 3, which this map does
   * not list.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.header_around_detail_title, 4);
    viewIdMap.put(R.id.image_button_back, 5);
    viewIdMap.put(R.id.text_header_around_detail_title, 6);
    viewIdMap.put(R.id.image_button_close, 7);
    viewIdMap.put(R.id.image_button_now_location, 8);
    viewIdMap.put(R.id.layout_bottom_sheet, 9);
    viewIdMap.put(R.id.layout_text_name, 10);
    viewIdMap.put(R.id.image_view_icon, 11);
    viewIdMap.put(R.id.text_name, 12);
    viewIdMap.put(R.id.text_name_detail, 13);
    viewIdMap.put(R.id.button_go_to_place, 14);
  }

  public long mDirtyFlags = -1L;

  public AroundDetailBinding(View root) {
    // 15 slots, indices 0 through 14, one above the highest map value.
    this(root, ViewDataBinding.E(root, 15, viewIdMap));
  }

  private AroundDetailBinding(View root, Object[] bindings) {
    super(root
        ,(android.widget.TextView) bindings[14]
        ,(android.widget.Button) bindings[3]
        ,(android.widget.ImageButton) bindings[5]
        ,(android.widget.ImageButton) bindings[7]
        ,(android.widget.ImageButton) bindings[8]
        ,(android.widget.ImageView) bindings[11]
        ,(android.widget.ProgressBar) bindings[1]
        ,(android.widget.TextView) bindings[6]
        ,(android.widget.TextView) bindings[12]
        ,(android.widget.TextView) bindings[13]
        ,(android.webkit.WebView) bindings[2]);
    android.widget.RelativeLayout relativeLayout0 = (android.widget.RelativeLayout) bindings[4];
    android.widget.RelativeLayout relativeLayout1 = (android.widget.RelativeLayout) bindings[9];
    android.widget.LinearLayout linearLayout0 = (android.widget.LinearLayout) bindings[10];
    this.goToPlaceButton.setTag(null);
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    coordinatorLayout0.setTag(null);
    this.progressBar.setTag(null);
    this.webView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 lies in both the 0x5 and 0x6 masks, so the first executeBindings sets all three
      // visibilities even if neither setter has run.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy, then zero under the lock: a setter that runs during the rest of this method sets its
      // bit on the cleared field, so its change gets a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean expanded = this.expanded;
    boolean isLoading = this.mIsLoading;
    int ifBuilderJavaLangObjectBuilderBooleanExpandedGoneVisible = 0;
    int ifBuilderJavaLangObjectBuilderBooleanIsLoadingVisibleGone = 0;
    int ifBuilderJavaLangObjectBuilderBooleanIsLoadingGoneVisible = 0;

    // 0x5 means expanded changed (0x1) or first pass (0x4).
    if ((dirtyFlags & 0x5L) != 0) {

      if ((dirtyFlags & 0x5L) != 0) {
        if(expanded) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
        // true gives VISIBLE and false gives INVISIBLE, so the hidden button still keeps its space
        // in the layout.
        ifBuilderJavaLangObjectBuilderBooleanExpandedGoneVisible = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // 0x6 means isLoading changed (0x2) or first pass (0x4).
    if ((dirtyFlags & 0x6L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {
        if(isLoading) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
        }
      }
        // The two values are always opposite: loading shows the progress bar and removes the web
        // view with GONE, and not loading does the reverse.
        ifBuilderJavaLangObjectBuilderBooleanIsLoadingVisibleGone = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        ifBuilderJavaLangObjectBuilderBooleanIsLoadingGoneVisible = ((isLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: setExpanded(false) alone leaves dirtyFlags at 0x1, so only this block runs and the
    // button turns INVISIBLE; progressBar and webView keep their last visibility.
    if ((dirtyFlags & 0x5L) != 0) {

        this.goToPlaceButton.setVisibility(ifBuilderJavaLangObjectBuilderBooleanExpandedGoneVisible);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.progressBar.setVisibility(ifBuilderJavaLangObjectBuilderBooleanIsLoadingVisibleGone);
        this.webView.setVisibility(ifBuilderJavaLangObjectBuilderBooleanIsLoadingGoneVisible);
    }
  }

  @Override
  public final void setExpanded(boolean expanded) {
    // The field is written before the bit is set, so the pass that sees 0x1 reads the new value.
    this.expanded = expanded;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyChange();
    // notifyChange informs observers of this binding; requestRebind schedules executeBindings.
    super.requestRebind();
  }

    @Override
    public final void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        F();
    }
}
