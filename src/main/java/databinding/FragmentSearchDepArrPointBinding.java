/*
 * Base binding for the departure/arrival point search, holding the input field, its remove button,
 * the pin image, the current-location and map-location rows, and the history and result lists,
 * each with its own scroll view. Subclasses supply setShowingResults, the only bound value, while
 * the constructor assigns only the views.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.ui.customView.NonScrollListView;

public abstract class FragmentSearchDepArrPointBinding extends ViewDataBinding {

    public final EditText editTextInputPoint;
    public final ImageButton imageButtonRemoveInputPoint;
    public final ImageView imageViewPeer;
    public final NonScrollListView listViewHistory;
    public final NonScrollListView listViewLight;
    public final NestedScrollView historyScrollView;
    public final NestedScrollView resultsScrollView;
    /**
     * The two location rows share a type, as do the two lists and the two scroll views, so only
     * the field names tell each pair apart where they are used.
     */
    public final LinearLayout layoutCurrentLocation;
    public final LinearLayout layoutMapLocation;
    /**
     * Not assigned by this class, so it reads false until something sets it.
     */
    public boolean showingResults;

    /**
     * The parameter order differs from the field order: layouts, then lists, then scroll views.
     * Each same-typed pair keeps its order (current location before map location, history before
     * results), and a swap would compile silently.
     */
    public FragmentSearchDepArrPointBinding(
            final View _root,
            final EditText _editTextInputPoint,
            final ImageButton _imageButtonRemoveInputPoint,
            final ImageView _imageViewPeer,
            final LinearLayout _layoutCurrentLocation,
            final LinearLayout _layoutMapLocation,
            final NonScrollListView _listViewHistory,
            final NonScrollListView _listViewLight,
            final NestedScrollView _historyScrollView,
            final NestedScrollView _resultsScrollView) {
        super(0, _root, null);
        editTextInputPoint = _editTextInputPoint;
        imageButtonRemoveInputPoint = _imageButtonRemoveInputPoint;
        imageViewPeer = _imageViewPeer;
        layoutCurrentLocation = _layoutCurrentLocation;
        layoutMapLocation = _layoutMapLocation;
        listViewHistory = _listViewHistory;
        listViewLight = _listViewLight;
        historyScrollView = _historyScrollView;
        resultsScrollView = _resultsScrollView;
    }

    public abstract void setShowingResults(boolean showingResults);
}
