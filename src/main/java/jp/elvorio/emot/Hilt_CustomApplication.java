package jp.elvorio.emot;

import android.app.Application;

import config.AppConfig;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Written by hand in place of the class Hilt's processor generates (kapt does not run under Maven):
 * it injects CustomApplication's fields before its onCreate goes on, and holds the application component.
 */
public abstract class Hilt_CustomApplication extends Application implements GeneratedComponentManager<Object> {

    private final Object component = new CustomApplication_HiltComponents.SingletonC();

    @Override
    public final Object generatedComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        ((CustomApplication) this).appConfig = new AppConfig(this);
        super.onCreate();
    }
}
