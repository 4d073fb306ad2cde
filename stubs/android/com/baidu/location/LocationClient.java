/*
 * Stand-in for Baidu's location SDK (com.baidu.location), a device service: this machine has no
 * location device. start() delivers one location to the registered listeners on the main thread,
 * its city and address taken from the system properties baidu.location.city and
 * baidu.location.address; with no city set there is no fix (TypeCriteriaException).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored here.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Reaches no location service, unlike Baidu's client: one fix is built from system properties
     * and posted to the main thread, and stop() only drops a post that has not yet run.
     */
    public void start() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String city = System.getProperty("baidu.location.city", "");
        if (city.isEmpty()) {
            location.locType = BDLocation.TypeCriteriaException;
            location.description = "no location source";
        } else {
            location.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
            location.description = "location successful";
            if (option.isNeedAddress) {
                location.city = city;
                location.addrStr = System.getProperty("baidu.location.address", city);
            }
        }
        return location;
    }
}
