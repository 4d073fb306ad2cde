/*
 * Stand-in for Baidu's LocationClientOption (com.baidu.location, see LocationClient): whether a
 * location carries its address, and whether it comes from GPS or the network.
 */
package com.baidu.location;

public final class LocationClientOption {

    boolean isNeedAddress;
    boolean openGps;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
