package app.search;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;

/**
 * Factory that always builds a SearchViewModel, whatever class is requested.
 */
public final class SearchListViewModelFactory extends e1_2 {
    public final Application application;

    public SearchListViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public ViewModel a(Class modelClass) {
        // modelClass is ignored; one new instance is built per call.
        return new SearchViewModel(this.application);
    }
}
