package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.elvorio.emot.model.home.SwipeDirection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds observable state for the home top screen. Choosing a mode sets its filter to true, which
 * its page watches under the page's own name (resultState is myTicketFilter, and so on); the
 * pages with a place drawer are only heard while their filter is true (homeOpenDrawerLiveData is
 * the around filter, and so on). Only swipeDirection has a setter here.
 */
public final class HomeTopViewModel extends ViewModel {

    public final MutableLiveData resultState = new MutableLiveData();

    public final MutableLiveData ticketStoreEvent = new MutableLiveData();

    public final MutableLiveData errorState = new MutableLiveData();

    public final MutableLiveData openTicketStore = new MutableLiveData();

    public final MutableLiveData flagState = new MutableLiveData();

    public final MutableLiveData pinnedState = new MutableLiveData();

    public final MutableLiveData toggleState = new MutableLiveData();

    public final MutableLiveData modeState = new MutableLiveData();

    public final MutableLiveData searchPointRequested = new MutableLiveData();

    public final MutableLiveData swipeDirection = new MutableLiveData();

    public final MutableLiveData isRequestingLiveData = new MutableLiveData();

    public final MutableLiveData isFilterTimeDrawerOpenedEventLiveData = new MutableLiveData();


    public final MutableLiveData myTicketFilter = resultState;

    public final MutableLiveData ticketStoreFilter = ticketStoreEvent;

    public final MutableLiveData mfittFilter = errorState;

    public final MutableLiveData shareCycleFilter = openTicketStore;

    public final MutableLiveData demandFilter = flagState;

    public final MutableLiveData aroundFilter = pinnedState;

    public final MutableLiveData carShareFilter = toggleState;

    public final MutableLiveData rentalCarFilter = modeState;

    public final MutableLiveData homeOpenDrawerLiveData = pinnedState;

    public final MutableLiveData homeShareCycleOpenDrawerLiveData = openTicketStore;

    public final MutableLiveData homeCarShareOpenDrawerLiveData = toggleState;

    public final MutableLiveData homeRentalCarOpenDrawerLiveData = modeState;

    public final void submitSwipe(SwipeDirection swipeDirection) {
        // A null direction throws before any value is posted.
        Intrinsics.checkNotNullParameter(swipeDirection, "swipe");
        this.swipeDirection.setValue(swipeDirection);
    }
}
