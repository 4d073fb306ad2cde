/*
 * Keeps the application context in a static field and builds one AppUtils when the process starts,
 * so other code can reach the context without holding an Activity.
 */
package com.jason.mxclub.app;

import android.app.Application;
import android.content.Context;

import com.jason.mxclub.utils.AppUtils;

public class App extends Application {

    /**
     * Written once in onCreate. Reads made before onCreate has run get null.
     */
    private static Context context;
    public AppUtils appUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Passing this hands AppUtils the Application itself, which lives as long as the process
        // does.
        appUtils = new AppUtils(this);
    }

    /**
     * Returns null if it is called before onCreate, for example from a static initializer that
     * runs earlier.
     */
    public static Context getContext() {
        return context;
    }
}
