package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Car-share info from the map page (loading and error take the same JSON), a place JSON for the
 * map (mapDialog) and the page-ready flag (notification). Nothing checks the stored types, so
 * readers must cast to whatever the writer stores.
 */
public final class QuadLiveDataViewModel extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData error = new MutableLiveData();

    public final MutableLiveData mapDialog = new MutableLiveData();

    public final MutableLiveData notification = new MutableLiveData();

    /** The names the car-share page reads them under. */
    public final MutableLiveData carShareInfo = loading;

    public final MutableLiveData loadedState = notification;

    public final MutableLiveData result = mapDialog;
}
