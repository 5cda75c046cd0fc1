package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A place chosen on the around page: loading opens the home drawer for it, stationName is its
 * name; routeResult false sends the page back from the place.
 */
public final class RouteViewModel extends ViewModel {

    public final MutableLiveData routeResult = new MutableLiveData();

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData stationName = new MutableLiveData();
}
