package app.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class MapViewModel extends ViewModel {

	public final MutableLiveData placeResult = new MutableLiveData();
	public final MutableLiveData routeResult = new MutableLiveData();
	public final MutableLiveData tokenResult = new MutableLiveData();
	public final MutableLiveData ticketResult = new MutableLiveData();
	public final MutableLiveData errorResult = new MutableLiveData();
}
