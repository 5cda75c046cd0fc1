/*
 * Holds untyped page-state LiveData fields. The three setters box a boolean before setting it, so
 * observers see Boolean values, and like any setValue call they must run on the main thread.
 * displayModeValue and statusValue have no setter here and start empty.
 */
package app.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class WebViewModel extends ViewModel {

	public final MutableLiveData pageReady = new MutableLiveData();
	public final MutableLiveData loading = new MutableLiveData();
	public final MutableLiveData creditSet = new MutableLiveData();
	public final MutableLiveData recommendShown = new MutableLiveData();
	public final MutableLiveData tokenReady = new MutableLiveData();
	public final MutableLiveData errorState = new MutableLiveData();
	// The demand page's display mode and demand status (StatusRefreshTask).
	public final MutableLiveData displayModeValue = new MutableLiveData();
	public final MutableLiveData statusValue = new MutableLiveData();

	public final void setCreditSet(boolean value) {
		this.creditSet.setValue(Boolean.valueOf(value));
	}

	public final void setPageReady(boolean value) {
		this.pageReady.setValue(Boolean.valueOf(value));
	}

	public final void setLoading(boolean value) {
		this.loading.setValue(Boolean.valueOf(value));
	}
}
