/*
 * Three untyped LiveData fields that start empty; setValue on them must run on the main thread.
 */
package app.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PlaceViewModel extends ViewModel {

	public final MutableLiveData nameResult = new MutableLiveData();
	public final MutableLiveData latLngResult = new MutableLiveData();
	public final MutableLiveData detailResult = new MutableLiveData();
}
