/*
 * Handles five click actions of the map-based point picker, chosen by the action number. Action 0
 * publishes the typed text, without coordinates, as the map view model's search params and
 * collapses the detail panel. Action 1 saves the chosen place to history, puts it on the shared
 * search view model and moves on to the search list. Actions 2 and 3 go back. Any other value asks
 * for the current location, first requesting the fine-location permission when it is missing.
 */
package app.search2;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import app.demand.util.LatLng;
import androidx.navigation.fragment.NavHostFragment;
import app.token.RegisterToken;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.home.CallResultWebNativeKey;
import jp.elvorio.emot.model.home.mode.SearchHistoryKey;
import jp.elvorio.emot.model.search.DepArrPoint;
import jp.elvorio.emot.ui.home.search.point.SearchPointMapDialogFragment;
import jp.elvorio.maasjapan.model.search.point.PointType;

import app.ui.binding.DetailBaseBinding;

import app.api.callback.BookingRequest;

import app.search.SearchViewModel;

public final class SearchPointMapClickListener implements View.OnClickListener {
    public final int action;
    public final SearchPointMapDialogFragment fragment;

    public SearchPointMapClickListener(SearchPointMapDialogFragment searchPointMapDialogFragment, int action) {
        this.action = action;
        this.fragment = searchPointMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // onClick cannot declare checked exceptions, so the whole body is wrapped and any
        // Throwable is passed on through sneakyThrow.
        try {
            int action = this.action;
            SearchPointMapDialogFragment searchPointMapDialogFragment = this.fragment;
            boolean isGranted = true;
            switch (action) {
                case 0: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                    searchPointMapDialogFragment.searchParams.put(CallResultWebNativeKey.SEARCH_TEXT.getValue(), searchPointMapDialogFragment.searchText);
                    // Removing the LAT and LNG entries that ncNearbySearch stored means the params
                    // published next carry the text but no coordinates.
                    searchPointMapDialogFragment.searchParams.remove(CallResultWebNativeKey.LAT.getValue());
                    searchPointMapDialogFragment.searchParams.remove(CallResultWebNativeKey.LNG.getValue());
                    // The value published on port is what SearchPointMapScriptRunnable action 2
                    // passes to window.jcNearbySearch.
                    searchPointMapDialogFragment.getMapViewModel().port.setValue(searchPointMapDialogFragment.searchParams);
                    DetailBaseBinding detailBaseBinding = searchPointMapDialogFragment.binding;
                    if (detailBaseBinding != null) {
                        // The panel stays collapsed until ncNearbySearchMapMoved expands it on a
                        // later map move.
                        detailBaseBinding.setExpanded(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                case 1: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                    RegisterToken tokenObject = new RegisterToken();
                    // The history record is keyed only by placeId as last set, for example by
                    // ncNearbySearch with its PLACE prefix.
                    tokenObject.put(SearchHistoryKey.UNIQUE_ID.getValue(), searchPointMapDialogFragment.placeId);
                    tokenObject.toString();
                    vk.a_2.b();
                    // The save callback ignores its answer, and the code below runs right after
                    // the call without waiting for the save.
                    BookingRequest.getInstance(searchPointMapDialogFragment.requireActivity()).saveHistory(tokenObject, answer -> Unit.INSTANCE);
                    // With an empty unique id in the dialog arguments, the coordinates are read
                    // from searchParams, where ncNearbySearch stores them; with any other id they
                    // come from placeParams. Both doubles are narrowed to float, which keeps about
                    // seven significant digits.
                    LatLng latLng = Intrinsics.areEqual(searchPointMapDialogFragment.getArgs().getUniqueId(), "") ? new LatLng((float) searchPointMapDialogFragment.searchParams.getDouble(CallResultWebNativeKey.LAT.getValue()), (float) searchPointMapDialogFragment.searchParams.getDouble(CallResultWebNativeKey.LNG.getValue())) : new LatLng((float) searchPointMapDialogFragment.placeParams.getDouble(CallResultWebNativeKey.LAT.getValue()), (float) searchPointMapDialogFragment.placeParams.getDouble(CallResultWebNativeKey.LNG.getValue()));
                    searchPointMapDialogFragment.getMapViewModel().setCurrentLocation(latLng);
                    LatLng currentLocation = (LatLng) searchPointMapDialogFragment.getMapViewModel().placeInfo.getValue();
                    MutableLiveData<DepArrPoint> currentPointData = new MutableLiveData<>();
                    // The select-location point is published only when placeInfo already holds a
                    // location. When placeInfo is null, the point results are left unchanged.
                    if (currentLocation != null) {
                        String selectLocation = searchPointMapDialogFragment.getString(R.string.select_location);
                        String placeType = searchPointMapDialogFragment.getString(PointType.PLACE.getType());
                        currentPointData.setValue(new DepArrPoint(selectLocation, placeType, currentLocation, null));
                        SearchViewModel searchViewModel = searchPointMapDialogFragment.searchListViewModel;
                        if (searchViewModel != null) {
                            searchViewModel.setPointResults(currentPointData);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchListViewModel");
                            throw null;
                        }
                    }
                    MutableLiveData<DepArrPoint> placePointData = new MutableLiveData<>();
                    String name = searchPointMapDialogFragment.titleText;
                    // titleText must be set, as ncNearbySearch does. A null title throws here,
                    // before any result is set or any navigation happens.
                    Intrinsics.checkNotNull(name);
                    String placeType = searchPointMapDialogFragment.getString(PointType.PLACE.getType());
                    placePointData.setValue(new DepArrPoint(name, placeType, latLng, null));
                    SearchViewModel searchViewModel = searchPointMapDialogFragment.searchListViewModel;
                    if (searchViewModel != null) {
                        searchViewModel.setTicketResults(placePointData);
                        // Navigation comes last, so both results are already on the shared view
                        // model when the search list opens.
                        searchPointMapDialogFragment.navigate(NavHostFragment.findNavController(searchPointMapDialogFragment), R.id.searchPointMapDialogFragment, new ActionOnlyNavDirections(R.id.action_searchPointMapDialogFragment_to_searchListFragment));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("searchListViewModel");
                    throw null;
                }
                case 2: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                    // Actions 2 and 3 do the same thing: they pop back to the previous
                    // destination.
                    NavHostFragment.findNavController(searchPointMapDialogFragment).popBackStack();
                    return;
                }
                case 3: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                    NavHostFragment.findNavController(searchPointMapDialogFragment).popBackStack();
                    return;
                }
                default: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is
                    // held. Any other value takes the request branch.
                    if (ContextCompat.checkSelfPermission(searchPointMapDialogFragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        isGranted = false;
                    }
                    if (isGranted) {
                        searchPointMapDialogFragment.requestLocation();
                        return;
                    } else {
                        // Android delivers the user's answer to the fragment's
                        // onRequestPermissionsResult with request code 1000, so that code has to
                        // match there.
                        searchPointMapDialogFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1000);
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached. It only lets the catch
            // block end with a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original object is thrown as it is.
        throw (T) thrown;
    }
}
