package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Rental-car info from the map page: loading and error take the same JSON; result tells the map
 * the page is ready. Observers must cast values to the type the writer stores.
 */
public final class CarShareStateViewModel extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData error = new MutableLiveData();

    public final MutableLiveData result = new MutableLiveData();
}
