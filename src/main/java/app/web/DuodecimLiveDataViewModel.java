package app.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Twelve independent untyped LiveData slots, kept as long as the ViewModel's owner keeps this
 * ViewModel. Nothing here fixes any slot's type or meaning, so writers and observers must agree on
 * both.
 */
public final class DuodecimLiveDataViewModel extends ViewModel {

    public final MutableLiveData first = new MutableLiveData();

    public final MutableLiveData second = new MutableLiveData();

    public final MutableLiveData third = new MutableLiveData();

    public final MutableLiveData fourth = new MutableLiveData();

    public final MutableLiveData fifth = new MutableLiveData();

    public final MutableLiveData sixth = new MutableLiveData();

    public final MutableLiveData seventh = new MutableLiveData();

    public final MutableLiveData eighth = new MutableLiveData();

    public final MutableLiveData ninth = new MutableLiveData();

    public final MutableLiveData tenth = new MutableLiveData();

    public final MutableLiveData eleventh = new MutableLiveData();

    public final MutableLiveData twelfth = new MutableLiveData();
}
