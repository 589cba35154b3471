/*
 * Keeps a static handle to the running Application, set in onCreate, and a flag that only
 * markInitialized sets. getInstance returns null until onCreate has run.
 */
package com.aldano;

import android.app.Application;

public class AldanoApplication extends Application {

    private static AldanoApplication instance;

    public boolean initialized = false;

    public static AldanoApplication getInstance() {
        return instance;
    }

    public void markInitialized() {
        initialized = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
