package app.web;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The share-cycle page's link into another app: the page opens openUri outside the app. */
public final class DeepLinkViewModel extends ViewModel {

    public final MutableLiveData<Uri> openUri = new MutableLiveData<>();
}
