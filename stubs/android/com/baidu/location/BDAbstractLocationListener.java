/*
 * Stand-in for Baidu's BDAbstractLocationListener (com.baidu.location, see LocationClient).
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
