/*
 * Runs one of two place-selection steps for the car-share web page. The constructor's argument
 * order picks the step: (payload, fragment) sets kind 0 and (fragment, payload) sets kind 1. Both
 * parse a name, lat and lng from the page's JSON payload. Kind 0 feeds the search list view model
 * and then navigates home to the search list. Kind 1 logs a detail event and passes the
 * coordinates to the route and web view models. A JSON error leaves run unchanged through rethrow.
 */
package app.web;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.home.HomeToSearchListAction;
import app.demand.util.LatLng;
import app.interop.FragmentNavigation;
import app.logging.Logger;
import app.map.bridge.FavoriteViewModel;
import app.search.SearchViewModel;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;
import jp.elvorio.emot.model.home.CallResultWebNativeKey;
import jp.elvorio.emot.model.search.DepArrPoint;
import jp.elvorio.maasjapan.model.search.point.PointType;

import org.json.JSONObject;

public final class PlaceSelectTask implements Runnable {

    /**
     * Set to 0 or 1 by the constructor; run sends any value other than 0 down the kind 1 path.
     */
    public final int kind;
    public final CarShareWebFragment fragment;
    public final String payload;

    /**
     * Only the argument order separates this constructor from the next one, so swapping the
     * arguments silently selects the other path.
     */
    public PlaceSelectTask(String obj, CarShareWebFragment this$0) {
        this.kind = 0;
        this.payload = obj;
        this.fragment = this$0;
    }

    public PlaceSelectTask(CarShareWebFragment this$0, String obj) {
        this.kind = 1;
        this.fragment = this$0;
        this.payload = obj;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    String $obj = this.payload;
                    CarShareWebFragment this$0 = this.fragment;
                    JSONObject json = new JSONObject($obj);
                    String name = json.getString(CallResultWebNativeKey.NAME.getValue());
                    double lat = json.getDouble(CallResultWebNativeKey.LAT.getValue());
                    double lng = json.getDouble(CallResultWebNativeKey.LNG.getValue());
                    // The doubles are narrowed to float, so a longitude such as 139.767125 is kept
                    // only to within about 0.00001.
                    LatLng latLng = new LatLng((float) lat, (float) lng);
                    ViewModelLazy headerViewModel = this$0.headerViewModel;
                    ((FavoriteViewModel) headerViewModel.getValue()).setCurrentLocation(latLng);
                    // placeInfo is read after the current location is set, and the extra point
                    // result is published only when placeInfo holds a location.
                    LatLng location = (LatLng) ((FavoriteViewModel) headerViewModel.getValue()).placeInfo.getValue();
                    MutableLiveData<DepArrPoint> locationResult = new MutableLiveData<>();
                    if (location != null) {
                        locationResult.setValue(new DepArrPoint(this$0.getString(R.string.select_location),
                                this$0.getString(PointType.PLACE.getType()), location, null));
                        SearchViewModel searchViewModel = this$0.searchListViewModel;
                        searchViewModel.setPointResults(locationResult);
                    }
                    // This ticket result is always published, whatever placeInfo held, using the
                    // page's name and the parsed coordinates.
                    MutableLiveData<DepArrPoint> nameResult = new MutableLiveData<>();
                    nameResult.setValue(new DepArrPoint(name, this$0.getString(PointType.PLACE.getType()), latLng, null));
                    SearchViewModel searchViewModel = this$0.searchListViewModel;
                    searchViewModel.setTicketResults(nameResult);
                    // Navigation comes last, so both results are already set when the search list
                    // opens.
                    this$0.navigate(FragmentNavigation.findNavController(this$0), R.id.homeTopFragment, new HomeToSearchListAction(false));
                    return;
                }
                default:
                    final CarShareWebFragment this$0 = this.fragment;
                    final String $obj = this.payload;
                    this$0.logEvent(new Bundle(), Event.CARSHARE_DETAIL.getValue());
                    final JSONObject json = new JSONObject($obj);
                    this$0.getRouteViewModel().loading.setValue(true);
                    this$0.getRouteViewModel().stationName.setValue(json.getString(CallResultWebNativeKey.NAME.getValue()));
                    // Only lat and lng are copied into a new object; the name goes to stationName
                    // instead.
                    JSONObject result = new JSONObject();
                    result.put(CallResultWebNativeKey.LAT.getValue(), json.getDouble(CallResultWebNativeKey.LAT.getValue()));
                    result.put(CallResultWebNativeKey.LNG.getValue(), json.getDouble(CallResultWebNativeKey.LNG.getValue()));
                    result.toString();
                    Logger.log(new Object[0]);
                    this$0.getWebViewModel().result.setValue(result);
            }
        } catch (Throwable error) {
            // rethrow never returns; the throw here only lets the compiler see that the catch
            // block ends.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
