package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Share-cycle info from the map page: loading and error take the same JSON; third tells the map
 * the page is ready. Observers must cast values to the type the writer stores.
 */
public final class TicketStateViewModel extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData error = new MutableLiveData();

    public final MutableLiveData third = new MutableLiveData();
}
