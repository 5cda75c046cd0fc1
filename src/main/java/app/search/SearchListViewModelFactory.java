/*
 * Builds the search view model with the application passed in, whatever class is requested.
 */
package app.search;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SearchListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public SearchListViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored. Asking for any other ViewModel type fails with
        // ClassCastException where the result is used.
        return (T) new SearchViewModel(this.application);
    }
}
