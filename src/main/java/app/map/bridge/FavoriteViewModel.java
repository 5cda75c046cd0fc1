package app.map.bridge;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.demand.util.LatLng;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * The map state of the home screen, shared by its fragments. placeInfo is the current location
 * under another name. Some setters write to fields named otherwise: setStationName and setMode to
 * portName (the mode the map shows), setPlaceInfo to busMode (the place JSON for the page),
 * setCurrentLocation to demandOn, setDemandIndex and setPortMode to zoomLevel and setDemandOn to
 * mapLoading. Observers must watch those fields.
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
    public final MutableLiveData currentLocationRequested = new MutableLiveData();
    public final MutableLiveData selectedLatLng = new MutableLiveData();
    public final MutableLiveData dropPin = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData offline = new MutableLiveData();

    public FavoriteViewModel() {
        this.currentLocation = new MutableLiveData();
        this.zoomLevel = new MutableLiveData();
        this.stationName = new MutableLiveData();
        this.placeInfo = this.currentLocation;
        this.portName = new MutableLiveData();
        this.demandOn = new MutableLiveData();
        this.busMode = new MutableLiveData();
        this.port = new MutableLiveData();
        this.mapLoading = new MutableLiveData();
        this.tokens = new MutableLiveData();
        this.demandIndex = new MutableLiveData();
    }

    public final void setCurrentLocation(LatLng latLng) {
        this.demandOn.setValue(latLng);
    }

    public final void setStationName(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        this.portName.setValue(str);
    }

    public final void setPlaceInfo(JSONObject json) {
        this.busMode.setValue(json);
    }

    public final void setDemandIndex(int index) {
        this.zoomLevel.setValue(index);
    }

    public final void setMode(String mode) {
        this.portName.setValue(mode);
    }

    public final void setPortMode(int id) {
        this.zoomLevel.setValue(id);
    }

    public final void setSelectedLocation(LatLng latLng) {
        this.selectedLatLng.setValue(latLng);
    }

    public final void selectLatLng(LatLng latLng) {
        this.selectedLatLng.setValue(latLng);
    }

    public final void setDropPin(JSONObject pin) {
        this.dropPin.setValue(pin);
    }

    public final void setLoading(boolean value) {
        this.loading.setValue(value);
    }

    public final void setDemandOn(boolean value) {
        this.mapLoading.setValue(value);
    }
}
