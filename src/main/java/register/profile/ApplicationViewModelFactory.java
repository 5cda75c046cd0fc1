package register.profile;

import android.app.Application;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.e1_2;

final public class ApplicationViewModelFactory extends e1_2 {
    final public Application application;

    public ApplicationViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * modelClass is ignored. Every call returns a new RegisterProfileViewModel built from the
     * stored application.
     */
    @Override
    public a1_2 a(Class modelClass) {
        Application application = this.application;
        return new RegisterProfileViewModel(application);
    }
}
