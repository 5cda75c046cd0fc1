package app.map.bridge;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.coroutine.Intrinsics;
import app.demand.util.LatLng;

import org.json.JSONObject;

/**
 * Setters write to differently named fields: setCurrentLocation to demandOn, setStationName to
 * portName, setPlaceInfo to busMode, setDemandIndex to zoomLevel and setDemandOn to mapLoading.
 * Observers must watch those fields to see each change.
 */
public final class FavoriteViewModel extends ViewModel {
    public final MutableLiveData currentLocation;
    public final MutableLiveData zoomLevel;
    public final MutableLiveData stationName;
    public final MutableLiveData placeInfo;
    public final MutableLiveData portName;
    public final MutableLiveData demandOn;
    public final MutableLiveData busMode;
    public final MutableLiveData port;
    public final MutableLiveData mapLoading;
    public final MutableLiveData tokens;
    public final MutableLiveData demandIndex;

    public FavoriteViewModel() {
        this.currentLocation = new MutableLiveData();
        this.zoomLevel = new MutableLiveData();
        this.stationName = new MutableLiveData();
        this.placeInfo = new MutableLiveData();
        this.portName = new MutableLiveData();
        this.demandOn = new MutableLiveData();
        this.busMode = new MutableLiveData();
        this.port = new MutableLiveData();
        this.mapLoading = new MutableLiveData();
        this.tokens = new MutableLiveData();
        this.demandIndex = new MutableLiveData();
    }

    public final void setCurrentLocation(LatLng latLng) {
        this.demandOn.g(latLng);
    }

    public final void setStationName(String str) {
        Intrinsics.i(str, "str");
        this.portName.g(str);
    }

    public final void setPlaceInfo(JSONObject json) {
        this.busMode.g(json);
    }

    public final void setDemandIndex(int index) {
        this.zoomLevel.g(index);
    }

    public final void setDemandOn(boolean value) {
        this.mapLoading.g(value);
    }
}
