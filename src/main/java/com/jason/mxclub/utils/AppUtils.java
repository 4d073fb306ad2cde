/*
 * Wraps a single Baidu LocationClient built from the given context. A caller registers a listener,
 * passes one of the two option sets to setLocationOption and then calls start; results reach the
 * registered listeners until stop is called. Both option sets ask for an address along with the
 * position, and they differ only in whether GPS is opened.
 */
package com.jason.mxclub.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one Baidu location client (App.appUtils): listeners, the options for the home page and
 * for other screens, start and stop.
 */
public class AppUtils {

    private final LocationClient client;

    public AppUtils(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * The given option replaces the client's current one.
     */
    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /** The home page's: the city and address, from GPS where it can. */
    public LocationClientOption getHomeOption() {
        // Each getter builds a fresh option object, so changing one that was returned never alters
        // another.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    /** Other screens': the city and address from the network alone. */
    public LocationClientOption getOtherOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
