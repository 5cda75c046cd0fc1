package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

/**
 * Share-cycle info from the map page: loading and error take the same JSON; third tells the map
 * the page is ready. Observers must cast values to the type the writer stores.
 */
public final class TicketStateViewModel extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData error = new MutableLiveData();

    public final MutableLiveData third = new MutableLiveData();

    /** The names the share-cycle page reads them under. */
    public final MutableLiveData shareInfoResult = loading;

    public final MutableLiveData placeResult = error;

    public final MutableLiveData tokenReady = third;

    /** A place the page hands to the route search ({name, lat, lng}). */
    public final MutableLiveData<String> message = new MutableLiveData<>();

    /** A booking to show in the route search and open in its app. */
    public final MutableLiveData<JSONObject> bookingJson = new MutableLiveData<>();
}
