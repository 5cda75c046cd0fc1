package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Four untyped LiveData slots. Nothing checks the stored types, so readers must cast to whatever
 * the writer stores.
 */
public final class QuadLiveDataViewModel extends ViewModel {

    public final MutableLiveData first = new MutableLiveData();

    public final MutableLiveData second = new MutableLiveData();

    public final MutableLiveData third = new MutableLiveData();

    public final MutableLiveData fourth = new MutableLiveData();
}
