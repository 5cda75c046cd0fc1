package app.search2;

import android.view.View;

import androidx.lifecycle.h0_2;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.home.CallResultWebNativeKey;
import jp.elvorio.emot.model.home.mode.SearchHistoryKey;
import jp.elvorio.emot.model.search.DepArrPoint;
import jp.elvorio.emot.ui.home.search.point.SearchPointMapDialogFragment;
import jp.elvorio.maasjapan.model.search.point.PointType;

import app.ui.binding.DetailBaseBinding;

import app.api.callback.BookingRequest;

import app.search.SearchViewModel;

import app.coroutine.l0_2;

/**
 * Click handler for the map dialog, chosen by action. 0 runs a text search, 1 confirms the
 * selected place, 2 and 3 both go back, and any other value asks for the current location.
 */
public final class SearchPointMapClickListener implements View.OnClickListener {
    public final int action;
    public final SearchPointMapDialogFragment fragment;

    public SearchPointMapClickListener(SearchPointMapDialogFragment searchPointMapDialogFragment, int action) {
        this.action = action;
        this.fragment = searchPointMapDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Checked exceptions thrown inside the body pass out of onClick unchanged, even though
        // onClick cannot declare them.
        try {
            int action = this.action;
            SearchPointMapDialogFragment searchPointMapDialogFragment = this.fragment;
            boolean isGranted = true;
            switch (action) {
                case 0: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    l0_2.i(searchPointMapDialogFragment, "this$0");
                    // A text search drops any stored coordinates, so the nearby search sent to the
                    // map is keyed only by the query text.
                    searchPointMapDialogFragment.searchParams.put(CallResultWebNativeKey.SEARCH_TEXT.getValue(), searchPointMapDialogFragment.query);
                    searchPointMapDialogFragment.searchParams.remove(CallResultWebNativeKey.LAT.getValue());
                    searchPointMapDialogFragment.searchParams.remove(CallResultWebNativeKey.LNG.getValue());
                    searchPointMapDialogFragment.getMapViewModel().nearbySearch.g(searchPointMapDialogFragment.searchParams);
                    DetailBaseBinding detailBaseBinding = searchPointMapDialogFragment.binding;
                    if (detailBaseBinding != null) {
                        detailBaseBinding.setExpanded(false);
                        return;
                    } else {
                        l0_2.N("binding");
                        throw null;
                    }
                }
                case 1: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    l0_2.i(searchPointMapDialogFragment, "this$0");
                    lc.r_2 tokenObject = new lc.r_2();
                    // The place id goes into the token object under the unique-id key. The object
                    // is then registered with the activity's registry before the location is
                    // chosen.
                    tokenObject.b(SearchHistoryKey.UNIQUE_ID.getValue(), searchPointMapDialogFragment.placeId);
                    tokenObject.toString();
                    vk.a_2.b();
                    BookingRequest.scope.getRegistry(searchPointMapDialogFragment.requireActivity()).register(tokenObject, t7.k_2.W);
                    // When placeJson is an empty string, the coordinates come from searchParams,
                    // which ncNearbySearch fills. Otherwise they come from placeParams. Both are
                    // narrowed from double to float.
                    gg.k_2 latLng = l0_2.a(searchPointMapDialogFragment.getArgs().placeJson, "") ? new gg.k_2((float) searchPointMapDialogFragment.searchParams.getDouble(CallResultWebNativeKey.LAT.getValue()), (float) searchPointMapDialogFragment.searchParams.getDouble(CallResultWebNativeKey.LNG.getValue())) : new gg.k_2((float) searchPointMapDialogFragment.placeParams.getDouble(CallResultWebNativeKey.LAT.getValue()), (float) searchPointMapDialogFragment.placeParams.getDouble(CallResultWebNativeKey.LNG.getValue()));
                    searchPointMapDialogFragment.getMapViewModel().setLocation(latLng);
                    // The location is read back after setLocation. When it is null, pointResults
                    // is left as it was.
                    gg.k_2 currentLocation = (gg.k_2) searchPointMapDialogFragment.getMapViewModel().location.d();
                    h0_2 currentPointData = new h0_2();
                    if (currentLocation != null) {
                        String selectLocation = searchPointMapDialogFragment.getString(R.string.select_location);
                        String placeType = searchPointMapDialogFragment.getString(PointType.PLACE.getType());
                        currentPointData.h(new DepArrPoint(selectLocation, placeType, currentLocation, null, 8, null));
                        SearchViewModel searchViewModel = searchPointMapDialogFragment.searchListViewModel;
                        if (searchViewModel != null) {
                            searchViewModel.pointResults = currentPointData;
                        } else {
                            l0_2.N("searchListViewModel");
                            throw null;
                        }
                    }
                    h0_2 placePointData = new h0_2();
                    String name = searchPointMapDialogFragment.titleText;
                    // ncNearbySearch sets titleText from the map's result.
                    l0_2.f(name);
                    String placeType = searchPointMapDialogFragment.getString(PointType.PLACE.getType());
                    placePointData.h(new DepArrPoint(name, placeType, latLng, null, 8, null));
                    SearchViewModel searchViewModel = searchPointMapDialogFragment.searchListViewModel;
                    if (searchViewModel != null) {
                        searchViewModel.ticketResults = placePointData;
                        // Both pointResults and ticketResults are stored on the view model before
                        // navigating away.
                        searchPointMapDialogFragment.navigate(a5.q_2.W(searchPointMapDialogFragment), R.id.searchPointMapDialogFragment, new ActionTask(false));
                        return;
                    }
                    l0_2.N("searchListViewModel");
                    throw null;
                }
                case 2: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    l0_2.i(searchPointMapDialogFragment, "this$0");
                    a5.q_2.W(searchPointMapDialogFragment).p();
                    return;
                }
                case 3: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    l0_2.i(searchPointMapDialogFragment, "this$0");
                    a5.q_2.W(searchPointMapDialogFragment).p();
                    return;
                }
                default: {
                    int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                    l0_2.i(searchPointMapDialogFragment, "this$0");
                    // Any result other than 0 is taken as not granted. The request then uses code
                    // 1000, which the permission result handling must match.
                    if (n2.f_2.a(searchPointMapDialogFragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        isGranted = false;
                    }
                    if (isGranted) {
                        searchPointMapDialogFragment.requestLocation();
                        return;
                    } else {
                        searchPointMapDialogFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1000);
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
