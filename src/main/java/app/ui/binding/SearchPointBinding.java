/*
 * Binds a point-search screen with an input field, a back button, the image_dep_arr image,
 * current-location and map-location rows, and history and result lists inside two nested scroll
 * views. The showingResults flag decides which scroll view is visible. setShowingResults stores
 * the flag, sets bit 0x1 and requests a rebind, and the constructor sets bit 0x2 so the first pass
 * applies the current value. executeBindings swaps the flags out under the lock and writes both
 * visibilities only when a bit in 0x3 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.customView.ClearableEditText;
import jp.elvorio.emot.ui.customView.NonScrollListView;

public final class SearchPointBinding extends databinding.FragmentSearchDepArrPointBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Values are array indices. The constructor reads indices 0 to 2 without an entry here, and
    // the highest index, 16, is one less than the 17 passed below.
    VIEW_IDS.put(R.id.input_point, 3);
    VIEW_IDS.put(R.id.image_button_back, 4);
    VIEW_IDS.put(R.id.image_dep_arr, 5);
    VIEW_IDS.put(R.id.edit_text_input_point, 6);
    VIEW_IDS.put(R.id.layout_current_location, 7);
    VIEW_IDS.put(R.id.image_location, 8);
    VIEW_IDS.put(R.id.layout_map_location, 9);
    VIEW_IDS.put(R.id.image_map, 10);
    VIEW_IDS.put(R.id.recent_history_point, 11);
    VIEW_IDS.put(R.id.text_view_recent_history_point, 12);
    VIEW_IDS.put(R.id.list_view_search_history_point, 13);
    VIEW_IDS.put(R.id.layout_search_result, 14);
    VIEW_IDS.put(R.id.text_view_search_result, 15);
    VIEW_IDS.put(R.id.list_view_search_result_point, 16);
  }

  public long dirtyFlags = -1L;

  public SearchPointBinding(View rootView) {
    this(rootView, ViewDataBinding.E(rootView, 17, VIEW_IDS));
  }

  private SearchPointBinding(View rootView, Object[] bindings) {
    super(rootView,
        (ClearableEditText) bindings[6],
        (ImageButton) bindings[4],
        (ImageView) bindings[5],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[9],
        (NonScrollListView) bindings[13],
        (NonScrollListView) bindings[16],
        (NestedScrollView) bindings[1],
        (NestedScrollView) bindings[2]);
    // views without a field are only checked for their type
    ImageView locationImage = (ImageView) bindings[8];
    ImageView mapImage = (ImageView) bindings[10];
    LinearLayout inputPointLayout = (LinearLayout) bindings[3];
    LinearLayout searchResultLayout = (LinearLayout) bindings[14];
    LinearLayout recentHistoryLayout = (LinearLayout) bindings[11];
    TextView recentHistoryText = (TextView) bindings[12];
    TextView searchResultText = (TextView) bindings[15];
    ((LinearLayout) bindings[0]).setTag(null);
    this.historyScrollView.setTag(null);
    this.resultsScrollView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Inside the 0x3 mask, so the first pass writes visibilities from whatever showingResults
      // holds.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean showingResults = this.showingResults;
    // Example: setShowingResults(true) leaves bit 0x1 set, so changedFlags is 0x1,
    // resultsScrollView becomes VISIBLE and historyScrollView becomes GONE. Passing false gives
    // the reverse.
    long changedFlags = dirtyFlags & 0x3L;
    int historyScrollVisibility = 0;
    int resultsScrollVisibility;

    if (changedFlags != 0) {
      if (changedFlags != 0) {
        // records which branch of showingResults was taken
        if (showingResults) {
          // Bits above 0x3 do not change the mask test below.
          dirtyFlags = dirtyFlags | 0x8L | 0x20L;
        } else {
          dirtyFlags = dirtyFlags | 0x4L | 0x10L;
        }
      }
      // 0 = VISIBLE, 8 = GONE
      resultsScrollVisibility = showingResults ? 0 : 8;
      if (showingResults) {
        historyScrollVisibility = 8;
      }
    } else {
      resultsScrollVisibility = 0;
    }
    // Holds the same bits as changedFlags, so nothing is written when neither 0x1 nor 0x2 was set.
    if ((dirtyFlags & 0x3L) != 0) {
      historyScrollView.setVisibility(historyScrollVisibility);
      resultsScrollView.setVisibility(resultsScrollVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void setShowingResults(boolean showingResults) {
    this.showingResults = showingResults;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Unlike the loading setters in this package, this only schedules a rebind and does not call
    // notifyChange.
    requestRebind();
  }
}
