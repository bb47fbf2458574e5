package com.quadavex.media.base;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest: keeps the one instance for getInstance() and
 * getContext().
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
