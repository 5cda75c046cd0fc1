/*
 * ViewModel holding one untyped MutableLiveData for observers to share.
 */
package app.web;

public final class SignalViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
}
