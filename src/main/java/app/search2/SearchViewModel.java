package app.search2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds three live-data fields, each created empty along with the view model: the point search
 * answer (PointLightResultSet), the ticket word search answer (SearchWordModel) and the search
 * history (SearchHistoryModel).
 */
public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<Object> firstLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> secondLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> thirdLiveData = new MutableLiveData<>();
}
