package app.cognito;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

// RxJava's RxJavaPlugins under a lost name: an error no one can take goes to its error handler
public final class RxPlugins {
    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
