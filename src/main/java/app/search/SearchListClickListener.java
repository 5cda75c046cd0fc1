/*
 * Handles clicks on the search list screen, with one class serving several views and type choosing
 * the action. The action is one of: open the point dialog with its flag set, show the date or
 * transfer dialog, go back, swap the two points and search, search, dismiss, or open a web link.
 * Each action works through the owning fragment's state and its view model.
 */
package app.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import java.util.Date;
import jp.elvorio.emot.R;
import jp.elvorio.emot.model.search.DepArrPoint;
import jp.elvorio.emot.ui.home.search.SearchListFragment;
import app.interop.FragmentNavigation;

public final class SearchListClickListener implements android.view.View.OnClickListener {
    public final SearchListFragment fragment;
    /**
     * Read on every click. Values 0 to 7 select the actions below, and any other value falls to
     * the web link.
     */
    public final int type;
    public SearchListClickListener(SearchListFragment fragment,int type) {
        this.type=type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            case 0:{
                // Types 0 and 1 differ only in the flag: true here and false for type 1, and the
                // dialog reads it as isDep.
                fragment.navigate(FragmentNavigation.findNavController(fragment), R.id.searchListFragment,
                        new ActionSearchListToSearchDepArrPointDialog(true));
                break;
            }
            case 1:{
                fragment.navigate(FragmentNavigation.findNavController(fragment), R.id.searchListFragment,
                        new ActionSearchListToSearchDepArrPointDialog(false));
                break;
            }
            case 2:{
                // The dialog is given the condition's current last train setting and departure
                // time before it is shown, so it opens on the values already in effect.
                fragment.dateDialog.selectedIndex = fragment.condition.getLastTrainCondition();
                Date selectDate = fragment.condition.getDepartureTime();
                fragment.dateDialog.selectedDate = selectDate;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                fragment.dateDialog.show(parentFragmentManager, "date");
                break;
            }
            case 3:{
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                fragment.transferDialog.show(parentFragmentManager, "transfer");
                break;
            }
            case 4:{
                FragmentNavigation.findNavController(fragment).popBackStack();
                break;
            }
            case 5:{
                // Swaps departure and arrival through a temporary, in the form and in the view
                // model's holders that a rebuilt form reads, then searches again with the swapped pair.
                DepArrPoint departurePoint = fragment.getDeparturePoint();
                fragment.setDeparturePoint(fragment.getArrivalPoint());
                fragment.setArrivalPoint(departurePoint);
                // The temporary holds the LiveData object itself, so the holders trade places
                // rather than their values.
                MutableLiveData<DepArrPoint> departureHolder = fragment.viewModel.getPointResults();
                fragment.viewModel.setPointResults(fragment.viewModel.getTicketResults());
                fragment.viewModel.setTicketResults(departureHolder);
                fragment.updateRouteAndSearch(false);
                break;
            }
            case 6:{
                fragment.updateRouteAndSearch(true);
                break;
            }
            case 7:{
                fragment.dismiss();
                break;
            }
            default:{
                // An implicit VIEW intent. startActivity throws ActivityNotFoundException if no
                // installed app can handle the link.
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://links.example/?adj_t=TRACKER_TOKEN&adj_deep_link=mot-go://")));
                break;
            }
        }
    }
}
