package app.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class MapViewModel extends ViewModel {

	public final MutableLiveData placeResult = new MutableLiveData();
	public final MutableLiveData routeResult = new MutableLiveData();
	public final MutableLiveData tokenResult = new MutableLiveData();
	public final MutableLiveData ticketResult = new MutableLiveData();
	public final MutableLiveData errorResult = new MutableLiveData();
	/** The share-cycle page: the URL it loads, a change of that URL, and the page's load. */
	public final MutableLiveData<String> webViewUrl = new MutableLiveData<>();
	public final MutableLiveData<Unit> urlChanged = new MutableLiveData<>();
	public final MutableLiveData pageLoaded = new MutableLiveData();

	/** Hands the URL last given to the page to it again, once there is one. */
	public final void getWebViewUrl() {
		String url = webViewUrl.getValue();
		if (url != null) {
			webViewUrl.setValue(url);
		}
	}
}
