package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The car-share page's own state: loading (the home drawer's open flag) and stationName are set
 * when the page picks a station; result is the same flag, which the page's sheet follows.
 */
public final class CarshareViewModel extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData result = loading;

    public final MutableLiveData stationName = new MutableLiveData();
}
