package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.ui.customView.ClearableEditText;
import jp.elvorio.emot.ui.customView.NonScrollListView;

public abstract class SearchListBaseBinding extends ViewDataBinding {

    public final ClearableEditText searchInput;
    public final ImageButton clearButton;
    public final ImageView searchIcon;
    public final NonScrollListView historyList;
    public final NonScrollListView resultsList;
    public final NestedScrollView historyScrollView;
    public final NestedScrollView resultsScrollView;
    public final LinearLayout historyLayout;
    public final LinearLayout resultsLayout;
    /**
     * Plain field. Nothing here flags a rebind when it changes.
     */
    public boolean showingResults;

    /**
     * The parameter order differs from the field order: layouts, then lists, then scroll views.
     * Each same-typed pair goes history first, then results, and a swap would compile silently.
     */
    public SearchListBaseBinding(
            final View _root,
            final ClearableEditText _searchInput,
            final ImageButton _clearButton,
            final ImageView _searchIcon,
            final LinearLayout _historyLayout,
            final LinearLayout _resultsLayout,
            final NonScrollListView _historyList,
            final NonScrollListView _resultsList,
            final NestedScrollView _historyScrollView,
            final NestedScrollView _resultsScrollView) {
        super(0, _root, null);
        searchInput = _searchInput;
        clearButton = _clearButton;
        searchIcon = _searchIcon;
        historyLayout = _historyLayout;
        resultsLayout = _resultsLayout;
        historyList = _historyList;
        resultsList = _resultsList;
        historyScrollView = _historyScrollView;
        resultsScrollView = _resultsScrollView;
    }

}
