package jp.elvorio.emot;

import android.app.Application;

import config.AppConfig;

/**
 * Written by hand in place of the class Hilt's processor generates (kapt does not run under Maven):
 * it injects CustomApplication's fields before its onCreate goes on.
 */
public abstract class Hilt_CustomApplication extends Application {

    @Override
    public void onCreate() {
        ((CustomApplication) this).appConfig = new AppConfig(this);
        super.onCreate();
    }
}
