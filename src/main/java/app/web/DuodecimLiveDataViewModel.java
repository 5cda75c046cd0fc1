package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The AI-bus (demand) state the demand page and the map page share: demand index (city), column
 * type (route), close request (trip), bus token (detail), reservation, place (favorites, sent with
 * port), bus stops (myTicket, removeRequest), pickup/dropoff (mapTicket), bus mode (ticketStore) and
 * the stops the map reports (busStopName, shotlBusStop). Writers and observers must agree on types.
 */
public final class DuodecimLiveDataViewModel extends ViewModel {

    public final MutableLiveData city = new MutableLiveData();

    public final MutableLiveData route = new MutableLiveData();

    public final MutableLiveData trip = new MutableLiveData();

    public final MutableLiveData detail = new MutableLiveData();

    public final MutableLiveData reservation = new MutableLiveData();

    public final MutableLiveData favorites = new MutableLiveData();

    public final MutableLiveData myTicket = new MutableLiveData();

    public final MutableLiveData ticketStore = new MutableLiveData();

    public final MutableLiveData removeRequest = new MutableLiveData();

    public final MutableLiveData mapTicket = new MutableLiveData();

    public final MutableLiveData busStopName = new MutableLiveData();

    public final MutableLiveData shotlBusStop = new MutableLiveData();

    /** The place under the name the map reads it by. */
    public final MutableLiveData port = favorites;
}
