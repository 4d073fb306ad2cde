/*
 * Stand-in for Baidu's Poi (com.baidu.location, see LocationClient): a place near the location.
 * The stand-in's locations list none.
 */
package com.baidu.location;

public final class Poi {

    private String name;

    public String getName() {
        return name;
    }
}
