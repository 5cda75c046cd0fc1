/*
 * Three untyped LiveData fields that start empty; this is a different class from the app.search
 * class of the same name that HomeUrlTask imports.
 */
package app.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SearchViewModel extends ViewModel {

	public final MutableLiveData searchResult = new MutableLiveData();
	public final MutableLiveData errorMessage = new MutableLiveData();
	public final MutableLiveData loading = new MutableLiveData();
}
