package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Three untyped LiveData slots. Observers must cast values to the type the writer stores.
 */
public final class CarShareStateViewModel extends ViewModel {

    public final MutableLiveData first = new MutableLiveData();

    public final MutableLiveData second = new MutableLiveData();

    public final MutableLiveData third = new MutableLiveData();
}
