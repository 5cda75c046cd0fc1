package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The car-share page's own state: result is the sheet's shown flag the page follows, loading and
 * stationName are set when the page picks a station.
 */
public final class CarshareViewModel extends ViewModel {

    public final MutableLiveData result = new MutableLiveData();

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData stationName = new MutableLiveData();
}
