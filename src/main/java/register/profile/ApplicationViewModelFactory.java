/*
 * Supplies ViewModel instances for a ViewModelProvider: create ignores the requested class and
 * always returns a new RegisterProfileViewModel built with the Application stored at construction.
 */
package register.profile;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

final public class ApplicationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    final public Application application;

    public ApplicationViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Application application = this.application;
        return (T) new RegisterProfileViewModel(application);
    }
}
